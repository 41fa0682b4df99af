package app.core;

public final class OverlayGate extends AbstractTask {
    
    public final app.sync.CountGate lock;
    public final app.core.TaskHost owner;
    
    public OverlayGate(app.core.TaskHost owner) {
        this.owner = owner;
        // Each gate builds its own CountGate with an initial count of one.
        lock = new app.sync.CountGate(1);
    }
}

package app.core;

public final class OverlayGate extends AbstractTask {
    
    public final gesture.CountGate lock;
    public final app.core.GestureState owner;
    
    public OverlayGate(app.core.GestureState owner) {
        this.owner = owner;
        // Each gate builds its own CountGate with an initial count of one.
        lock = new gesture.CountGate(1);
    }
}

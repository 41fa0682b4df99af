package app.core;

/**
 * Posted on a tap or press: a touch on the map stops the camera animation that runs.
 */
public final class ZoomTask implements Runnable {
    public final int requestId;
    public final int type;
    public final MapDelegate delegate;

    public ZoomTask(int requestId, int type, MapDelegate delegate) {
        this.requestId = requestId;
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        delegate.animator.stop();
    }
}

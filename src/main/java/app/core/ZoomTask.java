package app.core;

/**
 * Posted on a tap or press: a touch on the map stops the camera animation that runs.
 */
public final class ZoomTask implements Runnable {
    public final int requestId;
    public final int type;
    public final EngineOverlay overlay;

    public ZoomTask(int requestId, int type, EngineOverlay overlay) {
        this.requestId = requestId;
        this.type = type;
        this.overlay = overlay;
    }

    @Override
    public void run() {
        overlay.animator.stop();
    }
}

/*
 * Runnable that does one delegate job picked by action when run. Action 0 releases the delegate
 * and destroys its overlay manager; 1 clears all native overlays; 2 clamps the camera's x,y and
 * pushes them to the engine; any other value steps the animation host's task.
 */
package app.core;

import com.autonavi.base.ae.gmap.GLMapEngine;

import app.camera.CameraState;

public final class MapTask implements Runnable {
    public final int action;
    public final MapDelegate delegate;

    public MapTask(MapDelegate delegate, int action) {
        this.action = action;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                try {
                    delegate.release();
                    if (delegate.overlayManager == null) return;
                    delegate.overlayManager.destroy();
                    return;
                } catch (Throwable ex) {
                    // Errors in release are printed and swallowed.
                    ex.printStackTrace();
                    return;
                }
            case 1:
                // Skipped when the engine is gone or the delegate is destroyed. The native call is
                // made only for a non-zero handle.
                if (delegate.engine == null) return;
                if (delegate.destroyed.get()) return;
                GLMapEngine engine = delegate.engine;
                int engineId = delegate.engineId;
                long nativeHandle = engine.b;
                if (nativeHandle != 0L) {
                    GLMapEngine.nativeRemoveNativeAllOverlay(engineId, nativeHandle);
                }
                return;
            case 2:
                try {
                    CameraState cameraState = delegate.cameraState;
                    // Clamps to 0..width: a clampX of 1500 with width 1080 gives 1080, and -5
                    // gives 0.
                    cameraState.x = Math.max(0, Math.min(delegate.clampX, delegate.width));
                    cameraState.y = Math.max(0, Math.min(delegate.clampY, delegate.height));
                    delegate.engine.I(delegate.engineId, cameraState.x, cameraState.y);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // A null host or task makes this a no-op.
                if (delegate.animationHost == null) return;
                AnimationTask animHost = delegate.animationHost.task;
                if (animHost == null) return;
                animHost.step();
                return;
        }
    }
}

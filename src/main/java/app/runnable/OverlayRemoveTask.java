/*
 * Defers removing an overlay: it captures the layer and id now and asks the layer to remove that
 * id when run.
 */
package app.runnable;

import com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer;

/**
 * Removes an overlay from the native layer on the GL thread.
 */
public final class OverlayRemoveTask implements Runnable {
    public final int type;
    public final AMapNativeGlOverlayLayer layer;
    public final String id;

    public OverlayRemoveTask(int type, AMapNativeGlOverlayLayer layer, String id) {
        this.type = type;
        this.layer = layer;
        this.id = id;
    }

    @Override
    public void run() {
        layer.remove(id);
    }
}

/*
 * Defers adding an overlay: it captures the layer, id and options now and hands them to the layer
 * when run.
 */
package app.overlay;

import com.amap.api.maps.model.BaseOptions;
import com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer;

/**
 * Adds an overlay with its options to the native layer on the GL thread.
 */
public final class OverlayAddTask implements Runnable {
    public final AMapNativeGlOverlayLayer layer;
    public final String id;
    public final BaseOptions options;
    public final int type;

    public OverlayAddTask(AMapNativeGlOverlayLayer layer, String id, BaseOptions options, int type) {
        this.layer = layer;
        this.id = id;
        this.options = options;
        this.type = type;
    }

    @Override
    public void run() {
        // The options object passed is the one captured, so edits made to it before run are what
        // the layer receives.
        layer.add(id, options);
    }
}

/*
 * Tracks overlay objects by string id in a concurrent map alongside a native GL overlay layer,
 * sending add, remove, update and property calls to the layer and mirroring adds and removes in
 * the map. Hit testing converts a touch point to geographic coordinates through the host, runs the
 * layer's hit test, then resolves the layer's hit id through the map. Selecting an overlay hands
 * it to the host's info-window listener and requests a render. destroy clears the map and nulls
 * the layer, and methods that check for a null layer then skip their native step until reattach
 * creates a new layer and binds it to the host engine.
 */
package app.core;

import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer;

import app.listener.OverlayListener;
import app.map.model.LabeledItem;

public final class GlOverlayManager {
    
    public final app.engine.EngineCallback mapHost;
    /**
     * Incremented before use, so the first id is the prefix plus "1", e.g. nextId("m") gives "m1",
     * then "m2".
     */
    public int idCounter = 0;
    public final Object idLock = new Object();
    public com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer nativeLayer;
    /**
     * Maps overlay id to NamedBase. It is also locked explicitly so that iteration and compound
     * updates see a consistent map.
     */
    public final java.util.concurrent.ConcurrentHashMap overlays;
    
    /**
     * The layer is created here but only bound to the engine in reattach.
     */
    public GlOverlayManager(app.engine.EngineCallback callback) {
        overlays = new java.util.concurrent.ConcurrentHashMap();
        mapHost = callback;
        nativeLayer = new com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer();
    }
    
    /**
     * Any exception from the native add is logged and swallowed, and the overlay is still
     * recorded, so the map can hold an id the layer never accepted.
     */
    public final void addOverlay(String id, app.map.model.NamedBase overlay, com.amap.api.maps.model.BaseOptions options) {
        try {
            com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer nativeLayer = this.nativeLayer;
            nativeLayer.getClass();
            nativeLayer.f(nativeLayer, new app.overlay.OverlayAddTask(nativeLayer, id, options, 0), id, options);
        } catch (Throwable th) {
            Logger.logError("GlOverlayLayer", "addOverlay", th);
            th.printStackTrace();
            android.util.Log.d("amapApi", "GlOverlayLayer addOverlay error:" + th.getMessage());
        }
        synchronized (overlays) {
            overlays.put(id, overlay);
        }
    }
    
    // Keeps only the tracked overlays whose id is among the given ones.
    public final synchronized void retainOverlays(String... activeIds) {
        try {
            if (nativeLayer != null) nativeLayer.a(activeIds);
            synchronized (overlays) {
                java.util.Iterator it = overlays.entrySet().iterator();
                while (it.hasNext()) {
                    boolean keep = false;
                    java.util.Map.Entry entry = (java.util.Map.Entry) it.next();
                    // Each entry is checked against every id, and null ids never match. With no
                    // ids, every entry is removed, e.g. ids {"a1"} over map {a1, b2} drops only
                    // b2.
                    for (final String id : activeIds) {
                        if (id != null && id.equals(entry.getKey())) {
                            keep = true;
                        }
                    }
                    if (!keep) it.remove();
                }
            }
        } catch (Throwable th) {
            Logger.logError("GlOverlayLayer", "clear", th);
            th.printStackTrace();
        }
    }
    
    /**
     * Matches by substring, so "poly" removes both "poly3" and "mypoly", and an empty filter
     * removes all keys. A null filter makes contains throw.
     */
    public final void removeOverlaysContaining(String filter) {
        synchronized (overlays) {
            java.util.ArrayList toRemove = new java.util.ArrayList();
            java.util.Iterator it = overlays.entrySet().iterator();
            while (it.hasNext()) {
                String key = (String) ((java.util.Map.Entry) it.next()).getKey();
                if (key.contains(filter)) {
                    it.remove();
                    toRemove.add(key);
                }
            }
            // Keys are collected first and removed natively after the scan. removeOverlay then
            // removes from the map again, which changes nothing, and it takes the same reentrant
            // lock.
            java.util.Iterator it2 = toRemove.iterator();
            while (it2.hasNext()) {
                removeOverlay((String) it2.next());
            }
        }
    }
    
    public final String nextId(String prefix) {
        synchronized (idLock) {
            idCounter++;
            return prefix + idCounter;
        }
    }
    
    /**
     * The map is cleared before the native calls. If either native call throws, the error is
     * logged and the field keeps the old layer.
     */
    public final synchronized void destroy() {
        try {
            if (nativeLayer == null) return;
            synchronized (overlays) {
                overlays.clear();
            }
            nativeLayer.a("");
            nativeLayer.c();
            nativeLayer = null;
        } catch (Throwable th) {
            Logger.logError("GlOverlayLayer", "destroy", th);
            th.printStackTrace();
        }
    }
    
    /**
     * Returns null when there is no layer, when the layer's hit id is null or empty, or when that
     * id is not tracked.
     */
    public final synchronized app.map.model.NamedBase getDefaultOverlay() {
        AMapNativeGlOverlayLayer nativeLayer = this.nativeLayer;
        if (nativeLayer == null) return null;
        String id = nativeLayer.getHitId();
        if (TextUtils.isEmpty(id)) return null;
        synchronized (overlays) {
            return (app.map.model.NamedBase) overlays.get(id);
        }
    }
    
    /**
     * Pixel coordinates are truncated to int. The host must be a MapDelegate, because of the cast.
     */
    public final app.map.model.NamedBase getOverlayAtPoint(MotionEvent event, int kind) {
        if (mapHost != null) {
            app.engine.EngineCallback mapHost = this.mapHost;
            app.geo.GeoPoint geoPt = app.geo.GeoPoint.obtain();
            ((MapDelegate) mapHost).screenToGeo((int) event.getX(), (int) event.getY(), geoPt);
            // The point is recycled right after the hit test, so it must not be kept. With no
            // layer the test is skipped, and getDefaultOverlay then returns null.
            if (nativeLayer != null) nativeLayer.hitTest(new com.amap.api.maps.model.LatLng(geoPt.latitude, geoPt.longitude, true));
            geoPt.recycle();
            return getDefaultOverlay();
        }
        return null;
    }
    
    public final synchronized void clearSelection() {
        AMapNativeGlOverlayLayer nativeLayer = this.nativeLayer;
        if (nativeLayer == null) return;
        if (TextUtils.isEmpty("")) return;
        synchronized (overlays) {
            app.map.model.NamedBase overlay = (app.map.model.NamedBase) overlays.get("");
        }
    }
    
    /**
     * Ignored without a layer, and nothing records the property on the Java side.
     */
    public final void setProperty(String overlayId, String methodName, Object[] params) {
        AMapNativeGlOverlayLayer nativeLayer = this.nativeLayer;
        if (nativeLayer != null) nativeLayer.e(overlayId, methodName, params);
    }
    
    /**
     * Recreates the layer after destroy, so the manager can be reused. It needs the host to be a
     * MapDelegate whose engine is set.
     */
    public final void reattach() {
        if (nativeLayer == null) {
            nativeLayer = new com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer();
        }
        com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer nativeLayer = this.nativeLayer;
        app.engine.EngineCallback mapHost = this.mapHost;
        nativeLayer.getClass();
        nativeLayer.b(((MapDelegate) mapHost).engine.b);
        this.nativeLayer.d = this;
    }
    
    /**
     * Returns true whenever a layer exists to schedule the native removal, whether or not the id
     * was tracked. The map entry is dropped in every case, so after destroy removeOverlay("x")
     * returns false but still removes "x".
     */
    public final boolean removeOverlay(String id) {
        AMapNativeGlOverlayLayer nativeLayer = this.nativeLayer;
        boolean removed = false;
        if (nativeLayer != null) {
            nativeLayer.f(nativeLayer, new app.runnable.OverlayRemoveTask(10, nativeLayer, id), id);
            removed = true;
        }
        synchronized (overlays) {
            overlays.remove(id);
            return removed;
        }
    }
    
    public final void selectOverlay(String id) {
        if (nativeLayer == null) return;
        java.util.concurrent.ConcurrentHashMap concurrentHashMap = overlays;
        if (concurrentHashMap == null) return;
        try {
            app.engine.EngineCallback callback = mapHost;
            // An unknown id skips the listener, but a render is still requested.
            app.map.model.NamedBase namedBase = (app.map.model.NamedBase) concurrentHashMap.get(id);
            app.core.MapDelegate delegate = (app.core.MapDelegate) callback;
            delegate.getClass();
            if (namedBase != null) {
                app.core.InfoWindowState infoWindow = delegate.infoWindow;
                if (infoWindow != null) {
                    try {
                        OverlayListener overlayListener;
                        // The listener is read under the info window state's lock but invoked outside it.
                        synchronized (infoWindow) {
                            overlayListener = infoWindow.overlayListener;
                        }
                        if (overlayListener != null && (namedBase instanceof app.map.model.LabeledItem)) {
                            overlayListener.onSelect((LabeledItem) namedBase);
                            // The selection is recorded only when a listener exists, and only
                            // after onSelect returns without throwing.
                            infoWindow.selectedOverlay = namedBase;
                        }
                    } catch (RemoteException th) {
                        th.printStackTrace();
                    }
                }
            }
            if (mapHost != null) ((MapDelegate) mapHost).requestRender();
        } catch (RemoteException th) {
            th.printStackTrace();
        }
    }
    
    public final void updateOption(String id, com.amap.api.maps.model.BaseOptions options) {
        try {
            if (nativeLayer == null) return;
            app.engine.EngineCallback callback = mapHost;
            // The render is requested before the native update, and only when a layer exists.
            if (callback != null) ((MapDelegate) callback).requestRender();
            nativeLayer.g(id, options);
        } catch (Throwable th) {
            Logger.logError("GlOverlayLayer", "updateOption", th);
            th.printStackTrace();
        }
    }
}

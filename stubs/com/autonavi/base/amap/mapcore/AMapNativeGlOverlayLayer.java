// Stand-in for the map engine's native GL overlay layer (outside code; a renderer): keeps each
// overlay's options and properties in memory and hit-tests markers and circles.
package com.autonavi.base.amap.mapcore;

import com.amap.api.maps.model.BaseOptions;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.autonavi.base.ae.gmap.GLMapEngine;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.core.GlOverlayManager;

public class AMapNativeGlOverlayLayer {
  /** how near a marker's position a point must be to hit it, in pixels of the attached engine */
  static final int MARKER_HIT_PIXELS = 24;

  static final Map<Long, AMapNativeGlOverlayLayer> ATTACHED = new HashMap<>();
  public GlOverlayManager d;
  public final Map<String, BaseOptions> overlays = new LinkedHashMap<>();
  public final Map<String, Object[]> properties = new HashMap<>();
  public long engineHandle;
  private String hitId;

  /** Runs an add task on the GL thread, here at once. */
  public static void f(AMapNativeGlOverlayLayer layer, Runnable task, String id, BaseOptions options) {
    task.run();
  }

  /** Runs a remove task on the GL thread, here at once. */
  public static void f(AMapNativeGlOverlayLayer layer, Runnable task, String id) {
    task.run();
  }

  public void add(String id, BaseOptions options) {
    overlays.put(id, options);
  }

  public void remove(String id) {
    overlays.remove(id);
  }

  /** Keeps only the overlays with the given ids. */
  public void a(String... ids) {
    overlays.keySet().retainAll(java.util.Arrays.asList(ids));
  }

  /** Attaches the layer to an engine. */
  public void b(long engineHandle) {
    this.engineHandle = engineHandle;
    synchronized (ATTACHED) {
      ATTACHED.put(engineHandle, this);
    }
  }

  /** Removes every overlay of the layer attached to the engine. */
  public static void removeAll(long engineHandle) {
    AMapNativeGlOverlayLayer layer;
    synchronized (ATTACHED) {
      layer = ATTACHED.get(engineHandle);
    }
    if (layer != null) {
      layer.overlays.clear();
    }
  }

  /** Destroys the layer. */
  public void c() {
    overlays.clear();
    properties.clear();
  }

  /** Sets a property of an overlay. */
  public void e(String id, String property, Object[] args) {
    properties.put(id + "/" + property, args);
  }

  /** Updates an overlay's options. */
  public void g(String id, BaseOptions options) {
    if (overlays.containsKey(id)) {
      overlays.put(id, options);
    }
  }

  /** Finds the last added overlay under the point: a circle that holds it or a marker near it. */
  public void hitTest(LatLng point) {
    hitId = null;
    GLMapEngine engine = GLMapEngine.forHandle(engineHandle);
    double markerDegrees = engine == null ? 0 : MARKER_HIT_PIXELS * engine.degreesPerPixel();
    for (Map.Entry<String, BaseOptions> entry : overlays.entrySet()) {
      BaseOptions options = entry.getValue();
      if (options instanceof CircleOptions
          ? distance(((CircleOptions) options).d, point) <= ((CircleOptions) options).e
          : options instanceof MarkerOptions
              && Math.abs(((MarkerOptions) options).c.latitude - point.latitude) <= markerDegrees
              && Math.abs(((MarkerOptions) options).c.longitude - point.longitude) <= markerDegrees) {
        hitId = entry.getKey();
      }
    }
  }

  /** The id the last hit test found, or null. */
  public String getHitId() {
    return hitId;
  }

  static double distance(LatLng from, LatLng to) {
    double dy = Math.toRadians(to.latitude - from.latitude);
    double dx = Math.toRadians(to.longitude - from.longitude) * Math.cos(Math.toRadians(from.latitude));
    return Math.hypot(dx, dy) * 6371000;
  }
}

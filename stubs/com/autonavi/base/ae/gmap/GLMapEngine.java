// Stand-in for the map SDK's native GL engine (a renderer): keeps its flags and the camera in memory.
package com.autonavi.base.ae.gmap;

import java.util.HashMap;
import java.util.Map;

import app.engine.EngineCallback;
import app.scheduler.AnimationScheduler;
import engine.MapEngineBase;

public class GLMapEngine extends MapEngineBase {
  static final Map<Long, GLMapEngine> ENGINES = new HashMap<>();
  static long lastHandle;
  /** destroyed */
  public boolean t;
  /** native handle */
  public long b;
  /** the delegate */
  public EngineCallback e;
  /** network state */
  public int u;
  /** the camera animations */
  public AnimationScheduler m;
  /** the camera: its centre, zoom level and the view's size in pixels */
  public double latitude;
  public double longitude;
  public float zoom = 10;
  public int width;
  public int height;
  /** what H and I last set: the map level and the camera's screen point */
  public int level;
  public int centerX;
  public int centerY;

  /** A started engine with its own native handle. */
  public static GLMapEngine start() {
    GLMapEngine engine = new GLMapEngine();
    synchronized (ENGINES) {
      engine.b = ++lastHandle;
      ENGINES.put(engine.b, engine);
    }
    return engine;
  }

  public static GLMapEngine forHandle(long handle) {
    synchronized (ENGINES) {
      return ENGINES.get(handle);
    }
  }

  /** Degrees of latitude or longitude one pixel spans at the current zoom. */
  public double degreesPerPixel() {
    // At the default zoom 10 this is 360 / 262144, about 0.00137 degrees. The value holds for
    // longitude only: the SDK's Mercator projection makes a pixel span fewer degrees of latitude
    // away from the equator.
    return 360 / (256 * Math.pow(2, zoom));
  }

  /** Stops the camera animation. */
  public void d() {
    if (m != null) {
      m.stop();
    }
  }

  /** The current map state. */
  public GLMapState h() {
    return new GLMapState(this);
  }

  /** The map state of an engine id. */
  public GLMapState j(int engineId) {
    return new GLMapState(this);
  }

  /** A new copy of the map state of an engine id. */
  public GLMapState k(int engineId) {
    return new GLMapState(this);
  }

  public void H(int level, int x, int y, boolean flag) {
    this.level = level;
  }

  /** Sets the screen point the camera centre is drawn at. */
  public void I(int engineId, int x, int y) {
    centerX = x;
    centerY = y;
  }

  public static void nativeRemoveNativeAllOverlay(int engineId, long handle) {
    com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer.removeAll(handle);
  }
}

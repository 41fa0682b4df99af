// Stand-in for the map SDK's native map state (a renderer): a view of its engine's camera.
package com.autonavi.base.ae.gmap;

import android.graphics.PointF;

import java.util.HashMap;
import java.util.Map;

public class GLMapState {
  static final Map<Long, GLMapState> INSTANCES = new HashMap<>();
  static long lastInstance;
  /** degrees one pixel spans at level 20 */
  static final double DEGREES_PER_P20 = 360 / (256 * Math.pow(2, 20));
  public final GLMapEngine engine;
  /** native instance */
  public long a;
  /** the engine's native handle */
  public long b;
  public int d;
  public float tilt;

  GLMapState(GLMapEngine engine) {
    this.engine = engine;
    b = engine.b;
    a = register(this);
  }

  static long register(GLMapState state) {
    synchronized (INSTANCES) {
      INSTANCES.put(++lastInstance, state);
      return lastInstance;
    }
  }

  /** Recalculates the state. */
  public void e() {
  }

  /** Frees the native instance. */
  public void f() {
    synchronized (INSTANCES) {
      INSTANCES.remove(a);
    }
  }

  /** Sets the tilt. */
  public void h(float tilt) {
    this.tilt = tilt;
  }

  public static long nativeNewInstance(int engineId, long handle) {
    GLMapEngine engine;
    synchronized (GLMapEngine.ENGINES) {
      engine = GLMapEngine.ENGINES.get(handle);
    }
    return engine == null ? 0 : new GLMapState(engine).a;
  }

  /** Projects a level-20 world pixel to the screen of the state's engine. */
  public static void nativeP20ToScreenPoint(long instance, int x, int y, int z, PointF out) {
    GLMapState state;
    synchronized (INSTANCES) {
      state = INSTANCES.get(instance);
    }
    if (state == null) {
      return;
    }
    GLMapEngine engine = state.engine;
    // Ignores z and the tilt, though the SDK's projection tilts the view. At zoom 20 the scale is
    // 1, so the camera centre's own pixel lands at width / 2, height / 2.
    double scale = Math.pow(2, engine.zoom - 20);
    out.x = (float) ((x - (engine.longitude + 180) / DEGREES_PER_P20) * scale + engine.width / 2.0);
    out.y = (float) ((y - (90 - engine.latitude) / DEGREES_PER_P20) * scale + engine.height / 2.0);
  }
}

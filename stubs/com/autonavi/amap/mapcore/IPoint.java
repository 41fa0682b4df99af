// Stand-in for the map engine's pooled integer point (outside code).
package com.autonavi.amap.mapcore;

import android.graphics.Point;

public class IPoint extends Point {
  /**
   * Always allocates a new point, and d() keeps nothing, so no point is ever reused.
   */
  public static IPoint c() {
    return new IPoint();
  }

  /** Gives the point back to the pool. */
  public void d() {
  }
}

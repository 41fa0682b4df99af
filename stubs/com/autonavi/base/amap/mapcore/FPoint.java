// Stand-in for the map engine's pooled float point (outside code).
package com.autonavi.base.amap.mapcore;

import android.graphics.PointF;

public class FPoint extends PointF {
  public static final Pool a = new Pool();

  public static FPoint c() {
    return new FPoint();
  }

  public static final class Pool {
    /**
     * Discards the point, since c() never reuses one.
     */
    public void d(PointF point) {
    }
  }
}

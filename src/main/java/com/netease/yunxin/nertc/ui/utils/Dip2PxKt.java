/*
 * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dip at density 2.75 gives 27.5 +
 * 0.5, so 28.
 */
package com.netease.yunxin.nertc.ui.utils;

import android.content.Context;

/** Converts density-independent pixels to pixels. */
public final class Dip2PxKt {
  private Dip2PxKt() {
  }

  public static int dip2Px(int dip, Context context) {
    return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
  }
}

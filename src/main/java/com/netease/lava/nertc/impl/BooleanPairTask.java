package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

/**
 * Auto-generated lambda replacement for boolean pair dispatch.
 */
public final class BooleanPairTask implements Runnable {

  public final int kind;
  public final Object target;
  public final boolean p1;
  public final boolean p2;

  /**
   * Target must be a NERtcSinkWrapper for kind 0 and a NERtcCallbackEx for any other kind.
   * Otherwise run throws ClassCastException on a non-null target.
   */
  public BooleanPairTask(final Object target, final boolean p1, final boolean p2, int kind) {
    this.kind = kind;
    this.target = target;
    this.p1 = p1;
    this.p2 = p2;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        NERtcSinkWrapper.reportLocalPublishFallbackToAudioOnly((NERtcSinkWrapper) target, p1, p2);
        break;
      default:
        NERtcSinkWrapper.notifyLocalPublishFallbackToAudioOnly((NERtcCallbackEx) target, p1, p2);
        break;
    }
  }
}

package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

/**
 * Auto-generated lambda replacement for long-only callback dispatch.
 */
public final class CallbackLongOpTask implements Runnable {

  public final int kind;
  public final NERtcCallbackEx callback;
  public final long value;

  /**
   * Values 0 through 5 map to P0, o0, l0, m, E and M0, and any other kind reaches e1. Each call
   * gets callback, then value.
   */
  public CallbackLongOpTask(int kind, final NERtcCallbackEx callback, final long value) {
    this.kind = kind;
    this.callback = callback;
    this.value = value;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        NERtcSinkWrapper.P0(callback, value);
        break;
      case 1:
        NERtcSinkWrapper.o0(callback, value);
        break;
      case 2:
        NERtcSinkWrapper.l0(callback, value);
        break;
      case 3:
        NERtcSinkWrapper.m(callback, value);
        break;
      case 4:
        NERtcSinkWrapper.E(callback, value);
        break;
      case 5:
        NERtcSinkWrapper.M0(callback, value);
        break;
      default:
        NERtcSinkWrapper.e1(callback, value);
        break;
    }
  }
}

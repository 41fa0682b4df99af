package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

/**
 * Auto-generated lambda replacement for long-arg + callback dispatch.
 */
public final class CallbackLongTask implements Runnable {

  public final int kind;
  public final NERtcCallbackEx callback;
  public final int arg;
  public final long value;

  /**
   * Kind 0 calls V, kind 1 calls S, and any other value calls Z0. All three take arg before
   * callback, the reverse of the constructor order.
   */
  public CallbackLongTask(final NERtcCallbackEx callback, final int arg, final long value, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.arg = arg;
    this.value = value;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        NERtcSinkWrapper.V(arg, callback, value);
        break;
      case 1:
        NERtcSinkWrapper.S(arg, callback, value);
        break;
      default:
        NERtcSinkWrapper.Z0(arg, callback, value);
        break;
    }
  }
}

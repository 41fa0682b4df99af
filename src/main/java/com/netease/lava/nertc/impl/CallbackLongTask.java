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
   * Kind 0 calls notifyUserSubStreamVideoStart, kind 1 notifyUserVideoProfileUpdate, and any other
   * value notifyUserNetworkQuality. All three take arg before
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
        NERtcSinkWrapper.notifyUserSubStreamVideoStart(arg, callback, value);
        break;
      case 1:
        NERtcSinkWrapper.notifyUserVideoProfileUpdate(arg, callback, value);
        break;
      default:
        NERtcSinkWrapper.notifyUserNetworkQuality(arg, callback, value);
        break;
    }
  }
}

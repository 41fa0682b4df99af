package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

/**
 * Auto-generated lambda replacement for String dispatch.
 */
public final class CallbackStringTask implements Runnable {

  public final int kind;
  public final NERtcCallbackEx callback;
  public final int arg;
  public final int arg2;
  public final String text;

  /**
   * Kind 0 calls notifyPushStreamStateChanged and any other value calls notifyCdnStreamEvent. Both
   * receive callback, arg, arg2 and text in constructor order.
   */
  public CallbackStringTask(final NERtcCallbackEx callback, final int arg, final int arg2, final String text, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.arg = arg;
    this.arg2 = arg2;
    this.text = text;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        NERtcSinkWrapper.notifyPushStreamStateChanged(callback, arg, arg2, text);
        break;
      default:
        NERtcSinkWrapper.notifyCdnStreamEvent(callback, arg, arg2, text);
        break;
    }
  }
}

package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallback;

/**
 * Auto-generated lambda replacement for int-arg callback dispatch.
 */
public final class CallbackIntTask implements Runnable {

  public final int kind;
  public final NERtcCallback callback;
  public final int arg;

  /**
   * Kind 0 selects notifyLeaveChannel. Every other value selects notifyDisconnect.
   */
  public CallbackIntTask(final NERtcCallback callback, final int arg, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.arg = arg;
  }

  @Override
  public void run() {
    // No cast is done here, so the callback reaches either target exactly as stored.
    switch (kind) {
      case 0:
        NERtcSinkWrapper.notifyLeaveChannel(callback, arg);
        break;
      default:
        NERtcSinkWrapper.notifyDisconnect(callback, arg);
        break;
    }
  }
}

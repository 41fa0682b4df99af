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
   * Values 0 through 5 map to notifyUserVideoStop, notifyFirstAudioDataReceived,
   * notifyFirstVideoDataReceived, notifyFirstAudioFrameDecoded, notifyUserSubStreamVideoStop and
   * notifyUserSubStreamAudioStart, and any other kind reaches notifyUserSubStreamAudioStop. Each
   * call gets callback, then value.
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
        NERtcSinkWrapper.notifyUserVideoStop(callback, value);
        break;
      case 1:
        NERtcSinkWrapper.notifyFirstAudioDataReceived(callback, value);
        break;
      case 2:
        NERtcSinkWrapper.notifyFirstVideoDataReceived(callback, value);
        break;
      case 3:
        NERtcSinkWrapper.notifyFirstAudioFrameDecoded(callback, value);
        break;
      case 4:
        NERtcSinkWrapper.notifyUserSubStreamVideoStop(callback, value);
        break;
      case 5:
        NERtcSinkWrapper.notifyUserSubStreamAudioStart(callback, value);
        break;
      default:
        NERtcSinkWrapper.notifyUserSubStreamAudioStop(callback, value);
        break;
    }
  }
}

package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.nertc.sdk.NERtcCallbackEx;

/**
 * Auto-generated lambda replacement for callback + int pair dispatch.
 */
public final class CallbackIntPairTask implements Runnable {

  public final int kind;
  public final NERtcCallback callback;
  public final int index;
  public final int value;

  /**
   * Kinds 0 and 1 cast callback to NERtcCallbackEx and throw ClassCastException for a non-null
   * plain NERtcCallback. Any other kind passes it to notifyClientRoleChange without a cast.
   */
  public CallbackIntPairTask(final NERtcCallback callback, final int index, final int value, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.index = index;
    this.value = value;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        NERtcSinkWrapper.notifyConnectionStateChanged((NERtcCallbackEx) callback, index, value);
        break;
      case 1:
        NERtcSinkWrapper.notifyMediaRelayStateChanged((NERtcCallbackEx) callback, index, value);
        break;
      default:
        NERtcSinkWrapper.notifyClientRoleChange(callback, index, value);
        break;
    }
  }
}

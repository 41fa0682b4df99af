package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.nertc.sdk.NERtcCallbackEx;

/**
 * Auto-generated lambda replacement for callback + long + boolean + int flag dispatch.
 */
public final class CallbackLongFlagTask implements Runnable {

  public final int kind;
  public final NERtcSinkWrapper sink;
  public final NERtcCallback callback;
  public final long value;
  public final int extra;
  public final int flags;
  public final boolean flag;

  /**
   * Always sets kind 1. The parameter is typed NERtcCallbackEx, so the cast in run cannot fail on
   * this path.
   */
  public CallbackLongFlagTask(final int extra, final int flags, final long id, final NERtcSinkWrapper sink, final NERtcCallbackEx callback, final boolean flag) {
    this.kind = 1;
    this.sink = sink;
    this.callback = callback;
    this.value = id;
    this.extra = extra;
    this.flags = flags;
    this.flag = flag;
  }

  /**
   * Accepts a plain NERtcCallback. Kinds 0 and 1 cast it to NERtcCallbackEx and throw
   * ClassCastException for other non-null types, while any other kind passes it to
   * notifyUserSubscribeState without a cast.
   */
  public CallbackLongFlagTask(final NERtcSinkWrapper sink, final NERtcCallback callback, final long id, final int extra, final boolean flag, final int flags, int kind) {
    this.kind = kind;
    this.sink = sink;
    this.callback = callback;
    this.value = id;
    this.extra = extra;
    this.flag = flag;
    this.flags = flags;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        NERtcSinkWrapper.notifyUserVideoSubscribe(extra, flags, value, sink, (NERtcCallbackEx) callback, flag);
        break;
      case 1:
        NERtcSinkWrapper.notifyUserAudioSubscribe(extra, flags, value, sink, (NERtcCallbackEx) callback, flag);
        break;
      default:
        // notifyUserSubscribeState takes a different argument order from the other two, with sink
        // and callback first.
        NERtcSinkWrapper.notifyUserSubscribeState(sink, callback, value, extra, flag, flags);
        break;
    }
  }
}

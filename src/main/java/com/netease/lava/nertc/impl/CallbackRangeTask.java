package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

/**
 * Auto-generated lambda replacement for callback + long + int params dispatch.
 */
public final class CallbackRangeTask implements Runnable {

  public final int kind;
  public final NERtcSinkWrapper sink;
  public final int flags;
  public final NERtcCallbackEx callback;
  public final long value;
  public final int extra;
  public final int index;

  /**
   * Putting flags before callback fixes kind 1, which calls notifyFirstVideoFrameRendered.
   */
  public CallbackRangeTask(final NERtcSinkWrapper sink, final int flags, final NERtcCallbackEx callback, final long id, final int extra, final int index) {
    this.kind = 1;
    this.sink = sink;
    this.flags = flags;
    this.callback = callback;
    this.value = id;
    this.extra = extra;
    this.index = index;
  }

  /**
   * Putting callback before id fixes kind 0, which calls notifyVideoFrameSizeChanged. Both branches
   * pass the same six arguments in the same order, so only the constructor used decides the target.
   */
  public CallbackRangeTask(final NERtcSinkWrapper sink, final NERtcCallbackEx callback, final long id, final int flags, final int extra, final int index) {
    this.kind = 0;
    this.sink = sink;
    this.callback = callback;
    this.value = id;
    this.flags = flags;
    this.extra = extra;
    this.index = index;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        NERtcSinkWrapper.notifyVideoFrameSizeChanged(sink, flags, callback, value, extra, index);
        break;
      default:
        NERtcSinkWrapper.notifyFirstVideoFrameRendered(sink, flags, callback, value, extra, index);
        break;
    }
  }
}

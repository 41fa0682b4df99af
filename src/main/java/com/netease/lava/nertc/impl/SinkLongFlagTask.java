package com.netease.lava.nertc.impl;

/**
 * Auto-generated lambda replacement for sink + long + boolean + int flag dispatch.
 */
public final class SinkLongFlagTask implements Runnable {

  public final int kind;
  public final NERtcSinkWrapper sink;
  public final long value;
  public final int flags;
  public final int extra;
  public final boolean flag;

  /**
   * Always sets kind 2, so this overload reaches only reportUserSubscribeState. The argument order
   * matches the static calls, with flags first.
   */
  public SinkLongFlagTask(final int flags, final int extra, final long id, final NERtcSinkWrapper sink, final boolean flag) {
    this.kind = 2;
    this.sink = sink;
    this.value = id;
    this.flags = flags;
    this.extra = extra;
    this.flag = flag;
  }

  /**
   * Same fields as the other constructor in a different argument order. Kind 0 calls
   * reportUserVideoSubscribe, kind 1 reportUserAudioSubscribe, and any other value falls through to
   * reportUserSubscribeState.
   */
  public SinkLongFlagTask(final NERtcSinkWrapper sink, final long id, final int flags, final boolean flag, final int extra, int kind) {
    this.kind = kind;
    this.sink = sink;
    this.value = id;
    this.flags = flags;
    this.flag = flag;
    this.extra = extra;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        NERtcSinkWrapper.reportUserVideoSubscribe(flags, extra, value, sink, flag);
        break;
      case 1:
        NERtcSinkWrapper.reportUserAudioSubscribe(flags, extra, value, sink, flag);
        break;
      default:
        NERtcSinkWrapper.reportUserSubscribeState(flags, extra, value, sink, flag);
        break;
    }
  }
}

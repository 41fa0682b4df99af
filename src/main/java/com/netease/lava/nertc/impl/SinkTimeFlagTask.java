package com.netease.lava.nertc.impl;

/**
 * Auto-generated lambda replacement for sink + int + long + boolean flag dispatch.
 */
public final class SinkTimeFlagTask implements Runnable {

  public final int kind;
  public final NERtcSinkWrapper sink;
  public final int index;
  public final long timestamp;
  public final boolean flag;

  /**
   * Here kind sits between index and timestamp. Values 0 to 2 pick reportUserAudioMute,
   * reportUserVideoMute and reportRemoteSubscribeFallbackToAudioOnly, and anything else reaches
   * reportUserVideoEnabled.
   */
  public SinkTimeFlagTask(final int index, int kind, final long timestamp, final NERtcSinkWrapper sink, final boolean flag) {
    this.kind = kind;
    this.sink = sink;
    this.index = index;
    this.timestamp = timestamp;
    this.flag = flag;
  }

  /**
   * Always sets kind 1, so it matches the other constructor called with kind 1.
   */
  public SinkTimeFlagTask(final int index, final long timestamp, final NERtcSinkWrapper sink, final boolean flag) {
    this.kind = 1;
    this.sink = sink;
    this.timestamp = timestamp;
    this.flag = flag;
    this.index = index;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        NERtcSinkWrapper.reportUserAudioMute(index, timestamp, sink, flag);
        break;
      case 1:
        NERtcSinkWrapper.reportUserVideoMute(index, timestamp, sink, flag);
        break;
      case 2:
        NERtcSinkWrapper.reportRemoteSubscribeFallbackToAudioOnly(index, timestamp, sink, flag);
        break;
      default:
        NERtcSinkWrapper.reportUserVideoEnabled(index, timestamp, sink, flag);
        break;
    }
  }
}

package com.netease.lava.nertc.impl;

/**
 * Auto-generated lambda replacement for sink + boolean dispatch.
 */
public final class SinkBooleanTask implements Runnable {

  public final int kind;
  public final NERtcSinkWrapper sink;
  public final int extra;
  public final boolean flag;

  /**
   * Putting extra before flag fixes kind 0, which calls reportAudioDeviceStateChanged, and the
   * reverse order fixes kind 1, which calls reportVideoDeviceStateChanged. Both calls still pass
   * extra before flag.
   */
  public SinkBooleanTask(NERtcSinkWrapper sink, int extra, boolean flag) {
    kind = 0;
    this.sink = sink;
    this.extra = extra;
    this.flag = flag;
  }

  public SinkBooleanTask(NERtcSinkWrapper sink, boolean flag, int extra) {
    kind = 1;
    this.sink = sink;
    this.flag = flag;
    this.extra = extra;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        NERtcSinkWrapper.reportAudioDeviceStateChanged(sink, extra, flag);
        break;
      default:
        NERtcSinkWrapper.reportVideoDeviceStateChanged(sink, extra, flag);
        break;
    }
  }
}

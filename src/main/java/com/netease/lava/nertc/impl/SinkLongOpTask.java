package com.netease.lava.nertc.impl;

/**
 * Auto-generated lambda replacement for sink + long-only dispatch.
 */
public final class SinkLongOpTask implements Runnable {

  public final int kind;
  public final NERtcSinkWrapper sink;
  public final long timestamp;

  /**
   * Kind comes first here. Values 0 through 6 map to reportUserAudioStart, reportUserAudioStop,
   * reportUserVideoStop, reportFirstAudioDataReceived, reportFirstVideoDataReceived,
   * reportFirstAudioFrameDecoded and reportUserSubStreamVideoStop, and anything else, negatives
   * included, reaches reportUserSubStreamAudioStart.
   */
  public SinkLongOpTask(int kind, final long timestamp, final NERtcSinkWrapper sink) {
    this.kind = kind;
    this.sink = sink;
    this.timestamp = timestamp;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        NERtcSinkWrapper.reportUserAudioStart(sink, timestamp);
        break;
      case 1:
        NERtcSinkWrapper.reportUserAudioStop(sink, timestamp);
        break;
      case 2:
        NERtcSinkWrapper.reportUserVideoStop(sink, timestamp);
        break;
      case 3:
        NERtcSinkWrapper.reportFirstAudioDataReceived(sink, timestamp);
        break;
      case 4:
        NERtcSinkWrapper.reportFirstVideoDataReceived(sink, timestamp);
        break;
      case 5:
        NERtcSinkWrapper.reportFirstAudioFrameDecoded(sink, timestamp);
        break;
      case 6:
        NERtcSinkWrapper.reportUserSubStreamVideoStop(sink, timestamp);
        break;
      default:
        NERtcSinkWrapper.reportUserSubStreamAudioStart(sink, timestamp);
        break;
    }
  }
}

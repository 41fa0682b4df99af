/*
 * Runnable that keeps a sink, an int flag and a long timestamp and, when run, passes them to one
 * of five NERtcSinkWrapper report methods chosen by kind.
 */
package com.netease.lava.nertc.impl;

/**
 * Auto-generated lambda replacement for sink + long + int flag dispatch.
 */
public final class SinkLongIntTask implements Runnable {

  public final int kind;
  public final NERtcSinkWrapper sink;
  public final int flag;
  public final long timestamp;

  /**
   * Both constructors take kind explicitly and set the same fields. They differ only in whether
   * flag or timestamp comes second, so callers can match either argument order.
   */
  public SinkLongIntTask(final NERtcSinkWrapper sink, final int flag, final long timestamp, int kind) {
    this.kind = kind;
    this.sink = sink;
    this.flag = flag;
    this.timestamp = timestamp;
  }

  public SinkLongIntTask(final NERtcSinkWrapper sink, final long timestamp, final int flag, int kind) {
    this.kind = kind;
    this.sink = sink;
    this.timestamp = timestamp;
    this.flag = flag;
  }

  @Override
  public void run() {
    // Kinds 0 to 3 select reportUserVideoStart, reportUserSubStreamVideoStart,
    // reportUserVideoProfileUpdate and reportUserNetworkQuality. Any other value, including
    // negatives, selects reportUserAudioVolume.
    switch (kind) {
      // Every branch passes flag, timestamp and sink in that order, which is the reverse of the
      // field order in both constructors.
      case 0:
        NERtcSinkWrapper.reportUserVideoStart(flag, timestamp, sink);
        break;
      case 1:
        NERtcSinkWrapper.reportUserSubStreamVideoStart(flag, timestamp, sink);
        break;
      case 2:
        NERtcSinkWrapper.reportUserVideoProfileUpdate(flag, timestamp, sink);
        break;
      case 3:
        NERtcSinkWrapper.reportUserNetworkQuality(flag, timestamp, sink);
        break;
      default:
        NERtcSinkWrapper.reportUserAudioVolume(flag, timestamp, sink);
        break;
    }
  }
}

package com.netease.lava.nertc.impl;

/**
 * Auto-generated lambda replacement for sink + long-only dispatch.
 */
public final class SinkLongOpTask implements Runnable {

  public final int kind;
  public final NERtcSinkWrapper sink;
  public final long timestamp;

  /**
   * Kind comes first here. Values 0 through 6 map to o1, w1, i, h0, u0, j0 and k1, and anything
   * else, negatives included, reaches Y0.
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
        NERtcSinkWrapper.o1(sink, timestamp);
        break;
      case 1:
        NERtcSinkWrapper.w1(sink, timestamp);
        break;
      case 2:
        NERtcSinkWrapper.i(sink, timestamp);
        break;
      case 3:
        NERtcSinkWrapper.h0(sink, timestamp);
        break;
      case 4:
        NERtcSinkWrapper.u0(sink, timestamp);
        break;
      case 5:
        NERtcSinkWrapper.j0(sink, timestamp);
        break;
      case 6:
        NERtcSinkWrapper.k1(sink, timestamp);
        break;
      default:
        NERtcSinkWrapper.Y0(sink, timestamp);
        break;
    }
  }
}

package com.netease.lava.nertc.impl;

/**
 * Auto-generated lambda replacement for int arg + sink dispatch.
 */
public final class SinkIntTask implements Runnable {

  public final int kind;
  public final NERtcSinkWrapper sink;
  public final int w;
  public final int h;

  /**
   * Kind 0 calls reportConnectionStateChanged and any other value calls
   * reportMediaRelayStateChanged. Both take sink, w and h in that order.
   */
  public SinkIntTask(final NERtcSinkWrapper sink, final int w, final int h, int kind) {
    this.kind = kind;
    this.sink = sink;
    this.w = w;
    this.h = h;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        NERtcSinkWrapper.reportConnectionStateChanged(sink, w, h);
        break;
      default:
        NERtcSinkWrapper.reportMediaRelayStateChanged(sink, w, h);
        break;
    }
  }
}

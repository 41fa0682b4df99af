package com.netease.lava.nertc.impl;

/**
 * Auto-generated lambda replacement for int arg + sink dispatch.
 */
public final class SinkIntTask implements Runnable {

  public final int kind;
  public final NERtcSinkWrapper sink;
  public final int state;
  public final int reason;

  /**
   * Kind 0 calls reportConnectionStateChanged and any other value calls
   * reportMediaRelayStateChanged. Both take sink, state and reason in that order.
   */
  public SinkIntTask(final NERtcSinkWrapper sink, final int state, final int reason, int kind) {
    this.kind = kind;
    this.sink = sink;
    this.state = state;
    this.reason = reason;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        NERtcSinkWrapper.reportConnectionStateChanged(sink, state, reason);
        break;
      default:
        NERtcSinkWrapper.reportMediaRelayStateChanged(sink, state, reason);
        break;
    }
  }
}

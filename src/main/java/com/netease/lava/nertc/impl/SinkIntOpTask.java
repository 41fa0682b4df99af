package com.netease.lava.nertc.impl;

/**
 * Auto-generated lambda replacement for sink + int flag dispatch.
 */
public final class SinkIntOpTask implements Runnable {

  public final int kind;
  public final NERtcSinkWrapper sink;
  public final int flag;

  /**
   * Kinds 0 to 3 call O0, A, b0 and g1, and every other value calls t0. All receive sink first,
   * then flag.
   */
  public SinkIntOpTask(final NERtcSinkWrapper sink, final int flag, int kind) {
    this.kind = kind;
    this.sink = sink;
    this.flag = flag;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        NERtcSinkWrapper.O0(sink, flag);
        break;
      case 1:
        NERtcSinkWrapper.A(sink, flag);
        break;
      case 2:
        NERtcSinkWrapper.b0(sink, flag);
        break;
      case 3:
        NERtcSinkWrapper.g1(sink, flag);
        break;
      default:
        NERtcSinkWrapper.t0(sink, flag);
        break;
    }
  }
}

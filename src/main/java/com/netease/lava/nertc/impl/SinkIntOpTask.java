package com.netease.lava.nertc.impl;

/**
 * Auto-generated lambda replacement for sink + int flag dispatch.
 */
public final class SinkIntOpTask implements Runnable {

  public final int kind;
  public final NERtcSinkWrapper sink;
  public final int flag;

  /**
   * Kinds 0 to 3 call reportDisconnect, reportError, reportWarning and reportConnectionTypeChanged,
   * and every other value calls reportLeaveChannel. All receive sink first, then flag.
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
        NERtcSinkWrapper.reportDisconnect(sink, flag);
        break;
      case 1:
        NERtcSinkWrapper.reportError(sink, flag);
        break;
      case 2:
        NERtcSinkWrapper.reportWarning(sink, flag);
        break;
      case 3:
        NERtcSinkWrapper.reportConnectionTypeChanged(sink, flag);
        break;
      default:
        NERtcSinkWrapper.reportLeaveChannel(sink, flag);
        break;
    }
  }
}

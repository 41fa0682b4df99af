/*
 * Runnable that stores a sink, two ints and a payload and, when run, passes them to a
 * NERtcSinkWrapper method chosen by kind. The payload is read as NERtcCallbackEx for kinds 0 and 1
 * and as a String otherwise.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

/**
 * Auto-generated lambda replacement for sink + 2-int callback dispatch.
 */
public final class SinkCallbackTask implements Runnable {

  public final int kind;
  public final NERtcSinkWrapper sink;
  public final int w;
  public final int h;
  public final Object payload;

  /**
   * This overload stores a String payload and always sets kind 2, the only path to
   * reportPushStreamStateChanged.
   */
  public SinkCallbackTask(final NERtcSinkWrapper sink, final int w, final int h, final String payload) {
    this.kind = 2;
    this.sink = sink;
    this.w = w;
    this.h = h;
    this.payload = payload;
  }

  /**
   * Kind 0 selects notifyLocalVideoFrameSizeChanged and kind 1 selects
   * notifyScreenCaptureSizeChanged. The callback is stored in an Object field so the same field
   * can hold the String from the other constructor.
   */
  public SinkCallbackTask(final NERtcSinkWrapper sink, final NERtcCallbackEx payload, final int w, final int h, int kind) {
    this.kind = kind;
    this.sink = sink;
    this.payload = payload;
    this.w = w;
    this.h = h;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        NERtcSinkWrapper.notifyLocalVideoFrameSizeChanged(sink, (NERtcCallbackEx) payload, w, h);
        break;
      case 1:
        NERtcSinkWrapper.notifyScreenCaptureSizeChanged(sink, (NERtcCallbackEx) payload, w, h);
        break;
      default:
        NERtcSinkWrapper.reportPushStreamStateChanged(sink, w, h, (String) payload);
        break;
    }
  }
}

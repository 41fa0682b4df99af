/*
 * Runnable that holds a received user-data message (timestamp, buffer and size) with a target.
 * When run, it passes them unchanged to a NERtcSinkWrapper report or notify method picked by kind.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

import java.nio.ByteBuffer;

/**
 * Auto-generated lambda replacement for ByteBuffer dispatch.
 */
public final class ByteBufferTask implements Runnable {

  public final int kind;
  public final Object target;
  public final long timestamp;
  public final ByteBuffer buffer;
  public final long size;

  public ByteBufferTask(final Object target, final long timestamp, final ByteBuffer buffer, final long size, int kind) {
    this.kind = kind;
    this.target = target;
    this.timestamp = timestamp;
    this.buffer = buffer;
    this.size = size;
  }

  @Override
  public void run() {
    // A target that does not match the cast for its kind fails only here, with ClassCastException,
    // not when the task is built.
    switch (kind) {
      case 0:
        NERtcSinkWrapper.reportUserDataReceiveMessage((NERtcSinkWrapper) target, timestamp, buffer, size);
        break;
      default:
        NERtcSinkWrapper.notifyUserDataReceiveMessage((NERtcCallbackEx) target, timestamp, buffer, size);
        break;
    }
  }
}

/*
 * Runnable that holds an owner, a long and an int and, when run, sends them by kind to
 * notifyUserVideoStart or to one of two static c methods whose owner types match the cast.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallback;

/**
 * Auto-generated lambda replacement for long argument dispatch.
 */
public final class LongArgTask implements Runnable {

  public final int kind;
  public final Object owner;
  public final long value;
  public final int flag;

  /**
   * This overload always sets kind 0 and accepts only NERtcCallback, so it reaches only
   * notifyUserVideoStart.
   */
  public LongArgTask(final NERtcCallback owner, final long value, final int flag) {
    this.kind = 0;
    this.owner = owner;
    this.value = value;
    this.flag = flag;
  }

  public LongArgTask(final Object owner, final int flag, final long value, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.flag = flag;
    this.value = value;
  }

  @Override
  public void run() {
    // Branch 0 passes value before flag, while branches 1 and 2 pass flag before value.
    switch (kind) {
      case 0:
        NERtcSinkWrapper.notifyUserVideoStart((NERtcCallback) owner, value, flag);
        break;
      case 1:
        com.netease.nimlib.chatroom.a.a_2.c((com.netease.nimlib.chatroom.a.a_2) owner, flag, value);
        break;
      default:
        com.netease.nimlib.v2.chatroom.c.a_2.c((com.netease.nimlib.v2.chatroom.c.a_2) owner, flag, value);
        break;
    }
  }
}

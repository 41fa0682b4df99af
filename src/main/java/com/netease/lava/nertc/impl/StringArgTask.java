package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

/**
 * Auto-generated lambda replacement for String-argument dispatch.
 */
public final class StringArgTask implements Runnable {

  public final int kind;
  public final NERtcCallbackEx callback;
  public final String p1;
  public final int p2;
  public final String p3;

  public StringArgTask(final NERtcCallbackEx callback, final String p1, final int p2, final String p3) {
    this.kind = 0;
    this.callback = callback;
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
  }

  /**
   * The swapped order of p3 and p2 is what selects this overload, and it always sets kind 1. Both
   * branches in run pass the fields in the same order.
   */
  public StringArgTask(final NERtcCallbackEx callback, final String p1, final String p3, final int p2) {
    this.kind = 1;
    this.callback = callback;
    this.p1 = p1;
    this.p3 = p3;
    this.p2 = p2;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        NERtcSinkWrapper.notifyLiveStreamTaskAdded(callback, p1, p2, p3);
        break;
      default:
        // Only kind 1 reaches here, because no constructor sets any other value.
        NERtcSinkWrapper.notifyLiveStreamTaskUpdated(callback, p1, p2, p3);
        break;
    }
  }
}

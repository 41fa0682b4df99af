package com.netease.yunxin.lite.util;

import java.util.concurrent.CountDownLatch;

public final class BlockingWaiter implements ThreadUtils.BlockingOperation {
  public final int kind;
  public final Object target;

  /**
   * kind picks the wait in run(); target must be of the matching type or run() throws
   * ClassCastException.
   */
  public BlockingWaiter(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() throws InterruptedException {
    // 0: wait on a latch, 1: join a thread, otherwise wait on the object's monitor
    switch (kind) {
      case 0:
        ((CountDownLatch) target).await();
        return;
      case 1:
        ((Thread) target).join();
        return;
      // Object.wait() needs the caller to hold target's monitor, otherwise it throws
      // IllegalMonitorStateException.
      default:
        target.wait();
        return;
    }
  }
}

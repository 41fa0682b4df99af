package com.netease.yunxin.lite.util;

public final class ThreadUtils {
  /** A wait that may be interrupted. */
  public interface BlockingOperation {
    void run() throws InterruptedException;
  }
}

/*
 * Holds no state and can't be instantiated; it only declares the interruptible wait type.
 */
package com.netease.yunxin.lite.util;

/** Helpers for the RTC engine's threads. */
public final class ThreadUtils {
  private ThreadUtils() {}

  /** A wait that an interrupt may cut short. */
  public interface BlockingOperation {
    void run() throws InterruptedException;
  }
}

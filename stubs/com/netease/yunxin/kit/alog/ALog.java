// Stand-in for the IM UI kit's log module (outside code): writes to Android's log.
package com.netease.yunxin.kit.alog;

import android.util.Log;

public final class ALog {
  private ALog() {}

  public static void d(String tag, String msg) {
    Log.d(tag, msg);
  }

  public static void d(String tag, String sub, String msg) {
    Log.d(tag, sub + ": " + msg);
  }

  public static void i(String tag, String msg) {
    Log.i(tag, msg);
  }

  public static void w(String tag, String msg) {
    Log.w(tag, msg);
  }

  public static void e(String tag, String msg) {
    Log.e(tag, msg);
  }

  public static void e(String tag, String msg, Throwable e) {
    Log.e(tag, msg, e);
  }

  /** Logs an API call with its parameters. */
  public static void iApi(String tag, ParameterMap map) {
    Log.i(tag, map.toValue());
  }

  public static void dApi(String tag, ParameterMap map) {
    Log.d(tag, map.toValue());
  }

  /** Android's log is unbuffered: nothing to write out. */
  public static void flush(boolean sync) {}
}

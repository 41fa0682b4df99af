// Stand-in for the IM SDK's core log (outside code): writes to the Android log.
package com.netease.nimlib.log.core.base;

import android.util.Log;

public class CoreLog {

  public static void debug(String tag, String msg) {
    Log.d(tag, msg);
  }

  public static void info(String tag, String msg) {
    Log.i(tag, msg);
  }

  public static void warn(String tag, String msg) {
    Log.w(tag, msg);
  }

  public static void error(String tag, String msg) {
    Log.e(tag, msg);
  }
}

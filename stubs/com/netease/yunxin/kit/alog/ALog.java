// Stand-in for the IM UI kit's log module (outside code): writes to Android's log.
package com.netease.yunxin.kit.alog;

import android.util.Log;

public class ALog {
  public static void d(String tag, String sub, String msg) {
    Log.d(tag, sub + ": " + msg);
  }
}

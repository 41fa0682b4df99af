// Stand-in for the IM SDK's callback dispatcher (outside code): listeners run on the main thread.
package com.netease.nimlib.callback;

import android.os.Handler;
import android.os.Looper;

public final class CallbackDispatcher {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  public static void post(Runnable runnable) {
    MAIN.post(runnable);
  }
}

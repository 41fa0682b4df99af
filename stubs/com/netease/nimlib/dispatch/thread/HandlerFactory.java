// Stand-in for the IM SDK's handler factory (outside code).
package com.netease.nimlib.dispatch.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {

  public static Handler newHandler(Context context) {
    return new Handler(context == null ? Looper.getMainLooper() : context.getMainLooper());
  }
}

// Stand-in for the IM UI kit's toast helper (outside code); safe from any thread: it posts to the main looper.
package com.netease.yunxin.kit.common.ui.utils;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastX {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  public static void showShortToast(String text) {
    MAIN.post(() -> Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT).show());
  }

  public static void showShortToast(int resId) {
    MAIN.post(() -> Toast.makeText(ActivityThread.currentApplication(), resId, Toast.LENGTH_SHORT).show());
  }
}

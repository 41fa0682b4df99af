/*
 * Keeps a context for the network helpers; init must run before they use it.
 */
package com.netease.yunxin.nertc.nertcvideocall.utils;

import android.content.Context;

/** The call kit's network helpers; init keeps the application context they work with. */
public final class NetworkUtils {
  private static Context appContext;

  private NetworkUtils() {}

  public static void init(Context context) {
    // Keeps the application context, so the static field never holds an Activity alive.
    appContext = context.getApplicationContext();
  }
}

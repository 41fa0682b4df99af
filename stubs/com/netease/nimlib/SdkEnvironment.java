// Stand-in for the IM SDK's environment (outside code): the context the SDK was started with.
package com.netease.nimlib;

import android.content.Context;

public final class SdkEnvironment {

  /** This stand-in is never started with a context, so handlers fall back to the main looper. */
  public static Context getContext() {
    return null;
  }
}

// Stand-in for the search SDK's privacy calls (outside code): the app tells the SDK that its privacy terms name the
// SDK, were shown and were agreed to; the states go to the SDK's own AppInfo (3 given, 2 refused), whose change
// the next search reports.
package com.amap.api.services.core;

import android.content.Context;

import app.auth.AppInfo;

public class ServiceSettings {
  /**
   * Ignores context, which the SDK uses to persist these states. Here only AppInfo holds them.
   */
  public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    synchronized (AppInfo.class) {
      AppInfo.privacyInfo = isContains ? 3 : 2;
      AppInfo.showState = isShow ? 3 : 2;
      AppInfo.showTime = AppInfo.updateTime = System.currentTimeMillis();
    }
  }

  public static void updatePrivacyAgree(Context context, boolean isAgree) {
    synchronized (AppInfo.class) {
      AppInfo.agreeState = isAgree ? 3 : 2;
      AppInfo.agreeTime = AppInfo.updateTime = System.currentTimeMillis();
    }
  }
}

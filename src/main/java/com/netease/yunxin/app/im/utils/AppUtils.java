/*
 * Reads this app's own version name from the PackageManager, turning its checked
 * NameNotFoundException into an empty string.
 */
package com.netease.yunxin.app.im.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

  /** The version name from the manifest, or an empty string when it can't be read. */
  public static String getAppVersionName(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      return "";
    }
  }
}

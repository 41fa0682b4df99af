/*
 * Formats byte counts as megabytes: 1572864 bytes gives 1.50, with a dot under Locale.US.
 */
package com.netease.yunxin.app.im.utils;

import java.util.Locale;

public class DataUtils {

  /** A byte count in megabytes, with two decimals. */
  public static String getSizeToM(long size) {
    return String.format(Locale.US, "%.2f", size / 1024f / 1024f);
  }
}

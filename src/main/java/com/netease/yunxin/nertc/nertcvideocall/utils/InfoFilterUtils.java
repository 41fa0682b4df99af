/*
 * Masks text for logging by keeping a leading share of it and appending "***".
 */
package com.netease.yunxin.nertc.nertcvideocall.utils;

/** Shortens secrets and long values for the log. */
public final class InfoFilterUtils {
  private InfoFilterUtils() {}

  /** The first half of the text, then "***". */
  public static String subInfo(String info) {
    return subInfo(info, 0.5);
  }

  /** The leading share ratio of the text, then "***"; null stays null. */
  public static String subInfo(String info, double ratio) {
    if (info == null) {
      return null;
    }
    // The cut point is truncated: "abcde" at 0.5 gives 2.5, which is cut to 2, so the result is
    // "ab***".
    return info.substring(0, (int) (info.length() * ratio)) + "***";
  }
}

// Stand-in for the IM UI kit's avatar colour helper (outside code): a stable colour per account.
package com.netease.yunxin.kit.common.ui.utils;

public class AvatarColor {
  private static final int[] COLORS = {0xFF60CFA7, 0xFF53C3F3, 0xFF537FF4, 0xFF854FE2, 0xFFBE65D9, 0xFFE9749D, 0xFFF9B751};

  public static int avatarColor(String account) {
    return COLORS[Math.floorMod(account == null ? 0 : account.hashCode(), COLORS.length)];
  }
}

/*
 * Immutable parameter bundle for closing a call: the channel ID, extra information and an offline
 * flag, all fixed at construction.
 */
package com.netease.yunxin.nertc.nertcvideocall.bean;

/** 关闭通话接口参数 */
public class CloseParam {
  public final String channelId;
  public final String extraInfo;
  public final boolean enableOffline;

  public CloseParam(String channelId, String extraInfo, boolean enableOffline) {
    this.channelId = channelId;
    this.extraInfo = extraInfo;
    this.enableOffline = enableOffline;
  }

  /**
   * Null strings print as null inside the quotes, so a log cannot tell a null from the literal
   * text.
   */
  @Override
  public String toString() {
    return "CloseParam{"
        + "channelId='"
        + channelId
        + '\''
        + ", extraInfo='"
        + extraInfo
        + '\''
        + ", enableOffline="
        + enableOffline
        + '}';
  }
}

/*
 * Immutable parameter bundle for leaving a call: channel ID, offline flag and extra information.
 */
package com.netease.yunxin.nertc.nertcvideocall.bean;

/** 离开通话接口参数 */
public class LeaveParam {
  public final String channelId;
  public final boolean enableOffline;
  public final String extraInfo;

  /**
   * The argument order here is channelId, enableOffline, extraInfo, which differs from
   * CloseParam's channelId, extraInfo, enableOffline.
   */
  public LeaveParam(String channelId, boolean enableOffline, String extraInfo) {
    this.channelId = channelId;
    this.enableOffline = enableOffline;
    this.extraInfo = extraInfo;
  }

  @Override
  public String toString() {
    return "LeaveParam{"
        + "channelId='"
        + channelId
        + '\''
        + ", enableOffline="
        + enableOffline
        + ", extraInfo='"
        + extraInfo
        + '\''
        + '}';
  }
}

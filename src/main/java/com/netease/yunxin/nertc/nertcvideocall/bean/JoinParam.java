/*
 * Immutable parameter bundle for joining a call channel, holding the signalling channel ID, the
 * peer's RTC uid, custom info, an offline flag, an RTC channel name, a token lifetime and a
 * channel-info request string. The seven-argument constructor sets each field once and for good,
 * so any change means a new instance.
 */
package com.netease.yunxin.nertc.nertcvideocall.bean;

/** 加入通话接口参数 */
public class JoinParam {
  public final String channelId;
  /**
   * A primitive long, so there is no null case and an unknown peer uid can only be some number the
   * caller picks.
   */
  public final long otherUserRtcUid;
  public final String customInfo;
  public final boolean enableOffline;
  public final String channelName;
  public final long tokenTTL;
  public final String requestForChannelInfo;

  /**
   * Nothing is checked here; null strings and zero or negative numbers are stored exactly as
   * passed.
   */
  public JoinParam(
      String channelId,
      long otherUserRtcUid,
      String customInfo,
      boolean enableOffline,
      String channelName,
      long tokenTTL,
      String requestForChannelInfo) {
    this.channelId = channelId;
    this.otherUserRtcUid = otherUserRtcUid;
    this.customInfo = customInfo;
    this.enableOffline = enableOffline;
    this.channelName = channelName;
    this.tokenTTL = tokenTTL;
    this.requestForChannelInfo = requestForChannelInfo;
  }

  /**
   * Numbers print unquoted and strings quoted, so zero values show as otherUserRtcUid=0 and
   * tokenTTL=0.
   */
  @Override
  public String toString() {
    return "JoinParam{"
        + "channelId='"
        + channelId
        + '\''
        + ", otherUserRtcUid="
        + otherUserRtcUid
        + ", customInfo='"
        + customInfo
        + '\''
        + ", enableOffline="
        + enableOffline
        + ", channelName='"
        + channelName
        + '\''
        + ", tokenTTL="
        + tokenTTL
        + ", requestForChannelInfo='"
        + requestForChannelInfo
        + '\''
        + '}';
  }
}

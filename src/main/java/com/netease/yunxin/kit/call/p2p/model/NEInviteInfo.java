/*
 * Immutable invitation details, set once: the caller's account, the audio or video type, the
 * caller's extra info and the channel id.
 */
package com.netease.yunxin.kit.call.p2p.model;

/** An invitation to a call. */
public class NEInviteInfo {
  public final String callerAccId;
  @NECallType public final int callType;
  public final String extraInfo;
  public final String channelId;

  public NEInviteInfo(String callerAccId, int callType, String extraInfo, String channelId) {
    this.callerAccId = callerAccId;
    this.callType = callType;
    this.extraInfo = extraInfo;
    this.channelId = channelId;
  }
}

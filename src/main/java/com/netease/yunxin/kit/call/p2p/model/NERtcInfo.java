/*
 * Immutable RTC channel data, set once: the numeric channel id, the channel name and its token.
 */
package com.netease.yunxin.kit.call.p2p.model;

/** The call's RTC channel. */
public class NERtcInfo {
  public final long channelId;
  public final String channelName;
  public final String token;

  public NERtcInfo(long channelId, String channelName, String token) {
    this.channelId = channelId;
    this.channelName = channelName;
    this.token = token;
  }
}

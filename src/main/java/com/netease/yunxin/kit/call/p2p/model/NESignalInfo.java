/*
 * Immutable signalling channel data, all set once in the constructor: the channel id, request id,
 * channel name, extra info and globalExtraCopy, with no field changed later.
 */
package com.netease.yunxin.kit.call.p2p.model;

/** The call's IM signalling channel. */
public class NESignalInfo {
  public final String channelId;
  public final String requestId;
  public final String channelName;
  public final String extraInfo;
  public final String globalExtraCopy;

  public NESignalInfo(String channelId, String requestId, String channelName, String extraInfo,
      String globalExtraCopy) {
    this.channelId = channelId;
    this.requestId = requestId;
    this.channelName = channelName;
    this.extraInfo = extraInfo;
    this.globalExtraCopy = globalExtraCopy;
  }
}

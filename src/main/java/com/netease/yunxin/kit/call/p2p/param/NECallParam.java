/*
 * The callee account and the call type are fixed; the rest are public fields set before the call.
 */
package com.netease.yunxin.kit.call.p2p.param;

import com.netease.yunxin.kit.call.p2p.model.NECallPushConfig;
import com.netease.yunxin.kit.call.p2p.model.NECallType;

/** An outgoing call. rtcUid 0 keeps the uid given at setup; an empty rtcChannelName gets a new one. */
public class NECallParam {
  public final String accId;
  @NECallType public final int callType;
  public long rtcUid;
  public String rtcChannelName;
  public String extraInfo;
  public String globalExtraCopy;
  /**
   * Starts null until set; NECallPushConfig holds the push options.
   */
  public NECallPushConfig pushConfig;

  public NECallParam(String accId, int callType) {
    this.accId = accId;
    this.callType = callType;
  }
}

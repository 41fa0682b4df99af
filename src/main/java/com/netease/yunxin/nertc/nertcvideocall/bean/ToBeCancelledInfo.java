/*
 * Immutable record of a call that may need cancelling, holding the call ID, request ID, peer
 * account, call type and extra info. callType is a plain int marked with the @NECallType
 * annotation.
 */
package com.netease.yunxin.nertc.nertcvideocall.bean;

import com.netease.yunxin.kit.call.p2p.model.NECallType;

/** @suppress */
public final class ToBeCancelledInfo {
  public final String callId;
  public final String requestId;
  public final String otherUserAccId;
  @NECallType public final int callType;
  public final String extraInfo;

  /**
   * The constructor stores every argument as passed, including any int for callType, without
   * checks.
   */
  public ToBeCancelledInfo(
      String callId,
      String requestId,
      String otherUserAccId,
      @NECallType int callType,
      String extraInfo) {
    this.callId = callId;
    this.requestId = requestId;
    this.otherUserAccId = otherUserAccId;
    this.callType = callType;
    this.extraInfo = extraInfo;
  }

  /**
   * callType prints as its bare int value, while the four strings are quoted and a null prints as
   * null.
   */
  @Override
  public String toString() {
    return "ToBeCancelledInfo{"
        + "callId='"
        + callId
        + '\''
        + ", requestId='"
        + requestId
        + '\''
        + ", otherUserAccId='"
        + otherUserAccId
        + '\''
        + ", callType="
        + callType
        + ", extraInfo='"
        + extraInfo
        + '\''
        + '}';
  }
}

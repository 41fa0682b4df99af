/*
 * Immutable report of how a call ended, with the reason code, a message and extra info set once.
 */
package com.netease.yunxin.kit.call.p2p.model;

public class NECallEndInfo {
  @NEHangupReasonCode public final int reasonCode;
  public final String message;
  public final String extraInfo;

  public NECallEndInfo(int reasonCode, String message, String extraInfo) {
    this.reasonCode = reasonCode;
    this.message = message;
    this.extraInfo = extraInfo;
  }
}

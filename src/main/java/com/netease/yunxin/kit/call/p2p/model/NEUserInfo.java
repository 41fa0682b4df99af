/*
 * Immutable pair of an account id and its RTC uid, set once.
 */
package com.netease.yunxin.kit.call.p2p.model;

public class NEUserInfo {
  public final String accId;
  public final long rtcUid;

  public NEUserInfo(String accId, long rtcUid) {
    this.accId = accId;
    this.rtcUid = rtcUid;
  }
}

/*
 * Immutable record handed to NERecordProvider.onRecordSend; the account, call type and status are
 * set once.
 */
package com.netease.yunxin.kit.call.p2p.model;

/** A call record: status 2 missed (cancelled), 3 rejected, 4 timed out, 5 busy. */
public class NERecord {
  public final String accId;
  @NECallType public final int callType;
  public final int status;

  public NERecord(String accId, int callType, int status) {
    this.accId = accId;
    this.callType = callType;
    this.status = status;
  }
}

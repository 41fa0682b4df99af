/*
 * Immutable snapshot whose helpers work out the local user's role from the account and uid fields.
 */
package com.netease.yunxin.kit.call.p2p.model;

import android.text.TextUtils;

/** A snapshot of the current call; callStatus is 0 idle, 1 calling out, 2 invited, 3 in dialog. */
public class NECallInfo {
  public final String callId;
  public final String currentAccId;
  public final NEUserInfo callerInfo;
  public final NEUserInfo calleeInfo;
  @NECallType public final int callType;
  public final NESignalInfo signalInfo;
  public final NERtcInfo rtcInfo;
  public final int callStatus;

  public NECallInfo(String callId, String currentAccId, NEUserInfo callerInfo, NEUserInfo calleeInfo,
      int callType, NESignalInfo signalInfo, NERtcInfo rtcInfo, int callStatus) {
    this.callId = callId;
    this.currentAccId = currentAccId;
    this.callerInfo = callerInfo;
    this.calleeInfo = calleeInfo;
    this.callType = callType;
    this.signalInfo = signalInfo;
    this.rtcInfo = rtcInfo;
    this.callStatus = callStatus;
  }

  /**
   * Compares accounts through TextUtils.equals, so two null accounts count as equal; callerInfo
   * must not be null.
   */
  public boolean isCaller() {
    return TextUtils.equals(currentAccId, callerInfo.accId);
  }

  /** The user on the other side of the call. */
  public NEUserInfo otherUserInfo() {
    return isCaller() ? calleeInfo : callerInfo;
  }

  /** The account of the call's user with this RTC uid, or null. */
  public String getAccIdByUid(long uid) {
    // The caller is checked first, so if both users had the same uid the caller's account wins.
    // For example, with caller uid 100 and callee uid 200, uid 200 gives the callee's account and
    // uid 300 gives null.
    if (callerInfo.rtcUid == uid) {
      return callerInfo.accId;
    }
    return calleeInfo.rtcUid == uid ? calleeInfo.accId : null;
  }
}

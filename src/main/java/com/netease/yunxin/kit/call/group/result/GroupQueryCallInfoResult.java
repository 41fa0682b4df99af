/*
 * The info is a new object the engine doesn't keep; it is null on failure and lacks group id and
 * type.
 */
package com.netease.yunxin.kit.call.group.result;

import com.netease.yunxin.kit.call.group.NEGroupCallInfo;

/** A group call's info as the server gives it, without its members. */
public class GroupQueryCallInfoResult extends BaseActionResult {
  public final NEGroupCallInfo callInfo;

  public GroupQueryCallInfoResult(int sdkCode, int dataCode, String callId, NEGroupCallInfo callInfo) {
    super(sdkCode, dataCode, callId);
    this.callInfo = callInfo;
  }
}

/*
 * The info is the same object the engine keeps as its current call, so later member-update pushes
 * for that call show in it too.
 */
package com.netease.yunxin.kit.call.group.result;

import com.netease.yunxin.kit.call.group.NEGroupCallInfo;

/** The result of joining a group call: the call as it is now, or null when joining failed. */
public class GroupJoinResult extends BaseActionResult {
  public final NEGroupCallInfo callInfo;

  public GroupJoinResult(int sdkCode, int dataCode, String callId, NEGroupCallInfo callInfo) {
    super(sdkCode, dataCode, callId);
    this.callInfo = callInfo;
  }
}

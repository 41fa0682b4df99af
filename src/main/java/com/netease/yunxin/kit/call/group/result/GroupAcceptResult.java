/*
 * Holds only codes and the call id; the accepted call becomes the engine's current call.
 */
package com.netease.yunxin.kit.call.group.result;

/** The result of accepting a group call. */
public class GroupAcceptResult extends BaseActionResult {
  public GroupAcceptResult(int sdkCode, int dataCode, String callId) {
    super(sdkCode, dataCode, callId);
  }
}

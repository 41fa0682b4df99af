/*
 * Subclasses add what their operation returns; callId comes from the request or from the server's
 * answer.
 */
package com.netease.yunxin.kit.call.group.result;

/** The result of an operation on one group call: the SDK's code and the server's data code. */
public class BaseActionResult {
  public final int sdkCode;
  public final int dataCode;
  public final String callId;

  public BaseActionResult(int sdkCode, int dataCode, String callId) {
    this.sdkCode = sdkCode;
    this.dataCode = dataCode;
    this.callId = callId;
  }
}

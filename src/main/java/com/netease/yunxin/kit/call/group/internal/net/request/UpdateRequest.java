/*
 * Builds a member state change request: the target account and the new state are both placed in
 * the path, while the body carries the reason and, when known, the RTC uid. All five values are
 * set by the constructor and read when toProxyData runs.
 */
package com.netease.yunxin.kit.call.group.internal.net.request;

import android.text.TextUtils;

import com.netease.yunxin.nertc.nertcvideocall.utils.InfoFilterUtils;

import java.util.HashMap;
import java.util.Map;

public class UpdateRequest extends BaseRequest {

  public String callId;

  public String userAccId;

  public long userRtcUid;

  public String state;

  public String reason;

  public UpdateRequest(
      String callId,
      String userAccId,
      long userRtcUid,
      String state,
      String reason) {
    this.callId = callId;
    this.userAccId = userAccId;
    this.userRtcUid = userRtcUid;
    this.state = state;
    this.reason = reason;
  }

  @Override
  public int prepareForMethod() {
    return 2;
  }

  @Override
  public String prepareForPath() {
    StringBuilder sb = new StringBuilder();
    sb.append("/scene/groupCall/");
    sb.append(appKey);
    sb.append("/call/");
    if (!TextUtils.isEmpty(callId)) {
      sb.append(callId);
    }
    // userAccId and state are appended unchecked, so a null in either becomes the text "null";
    // e.g. "u1" and "s" give ".../member/u1/state/s".
    sb.append("/member/");
    sb.append(userAccId);
    sb.append("/state/");
    sb.append(state);
    return sb.toString();
  }

  @Override
  public Map<String, Object> prepareForBodyWithMap() {
    Map<String, Object> map = new HashMap<>();
    // A zero or negative uid is left out, while reason is put every time, even when null.
    if (userRtcUid > 0) {
      map.put("currentUserUid", userRtcUid);
    }
    map.put("reason", reason);
    return map;
  }

  @Override
  public String toString() {
    return "UpdateRequest{" +
        "appKey='" + InfoFilterUtils.subInfo(appKey) + '\'' +
        ", callId='" + callId + '\'' +
        ", userAccId='" + userAccId + '\'' +
        ", userRtcUid=" + userRtcUid +
        ", state='" + state + '\'' +
        ", reason='" + reason + '\'' +
        '}';
  }
}

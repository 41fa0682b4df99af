/*
 * Builds a bodyless query for the members of a call: the path ends in /members, and the method
 * hook returns 1, the same value QueryCallInfoRequest uses. Headers come from BaseRequest.
 */
package com.netease.yunxin.kit.call.group.internal.net.request;

import android.text.TextUtils;

import com.netease.yunxin.nertc.nertcvideocall.utils.InfoFilterUtils;

import java.util.Map;

public class QueryMemberRequest extends BaseRequest {

  public String callId;

  public String accId;

  public QueryMemberRequest(String callId, String accId) {
    this.callId = callId;
    this.accId = accId;
  }

  @Override
  public int prepareForMethod() {
    return 1;
  }

  @Override
  public String prepareForPath() {
    StringBuilder sb = new StringBuilder();
    sb.append("/scene/groupCall/");
    sb.append(appKey);
    sb.append("/call/");
    // For callId "c1" the path is ".../call/c1/members"; an empty callId gives
    // ".../call//members".
    if (!TextUtils.isEmpty(callId)) {
      sb.append(callId);
    }
    sb.append("/members");
    return sb.toString();
  }

  @Override
  public Map<String, Object> prepareForBodyWithMap() {
    // The base hook returns null, so the proxy data carries a null body.
    return super.prepareForBodyWithMap();
  }

  @Override
  public String toString() {
    return "QueryMemberRequest{" +
        "appKey='" + InfoFilterUtils.subInfo(appKey) + '\'' +
        ", callId='" + callId + '\'' +
        ", accId='" + accId + '\'' +
        '}';
  }
}

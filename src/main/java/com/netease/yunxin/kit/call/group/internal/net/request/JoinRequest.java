/*
 * Builds the join request for a call: the path ends in /member/join and the body holds the joining
 * account and its RTC uid. Headers, body encoding and packing into proxy data come from
 * BaseRequest.
 */
package com.netease.yunxin.kit.call.group.internal.net.request;

import android.text.TextUtils;

import com.netease.yunxin.nertc.nertcvideocall.utils.InfoFilterUtils;

import java.util.HashMap;
import java.util.Map;

public class JoinRequest extends BaseRequest {

  public String callId;

  public String accId;

  public long rtcUid;

  public JoinRequest(String callId, String accId, long rtcUid) {
    this.callId = callId;
    this.accId = accId;
    this.rtcUid = rtcUid;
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
    // For callId "c1" the path is "/scene/groupCall/" + appKey + "/call/c1/member/join"; an empty
    // callId drops the id and leaves a doubled slash.
    if (!TextUtils.isEmpty(callId)) {
      sb.append(callId);
    }
    sb.append("/member/join");
    return sb.toString();
  }

  @Override
  public Map<String, Object> prepareForBodyWithMap() {
    Map<String, Object> map = new HashMap<>();
    // Unlike UpdateRequest, the uid is sent even when it is zero.
    map.put("currentUserUid", rtcUid);
    map.put("currentUserAccId", accId);
    return map;
  }

  @Override
  public String toString() {
    return "JoinRequest{" +
        "appKey='" + InfoFilterUtils.subInfo(appKey) + '\'' +
        ", callId='" + callId + '\'' +
        ", accId='" + accId + '\'' +
        ", rtcUid=" + rtcUid +
        '}';
  }
}

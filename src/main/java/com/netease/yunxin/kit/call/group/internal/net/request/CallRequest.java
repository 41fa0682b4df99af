/*
 * Describes a call-creation request: the path is the group-call path for appKey plus callId, and
 * the JSON body carries the callee list, modes, timeout and optional caller uid, group, push and
 * extra data. The constructor sets the core fields, while groupId, groupType, pushParam and the
 * mode fields are public and must be set by the caller before toProxyData if wanted.
 */
package com.netease.yunxin.kit.call.group.internal.net.request;

import android.text.TextUtils;

import com.netease.yunxin.kit.call.group.param.GroupPushParam;
import com.netease.yunxin.nertc.nertcvideocall.utils.InfoFilterUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CallRequest extends BaseRequest {

  public String callId;

  public String callerAccId;

  public long callerUid;

  public final List<String> calleeList = new ArrayList<>();

  public String groupId;

  public int groupType;

  public int inviteMode = 0;

  public int rtcSafeMode = 1;

  public int joinMode = 0;

  public GroupPushParam pushParam;

  public String extraInfo;

  public int timeout;

  public CallRequest(
      String callId,
      String callerAccId,
      long callerUid,
      List<String> calleeList,
      String extraInfo,
      int timeout) {
    // The list is copied, so later changes to the caller's list do not reach the body; a null list
    // throws NullPointerException.
    this.calleeList.addAll(Objects.requireNonNull(calleeList));
    this.callId = callId;
    this.callerAccId = callerAccId;
    this.callerUid = callerUid;
    this.extraInfo = extraInfo;
    this.timeout = timeout;
  }

  @Override
  public int prepareForMethod() {
    return 3;
  }

  @Override
  public String prepareForPath() {
    StringBuilder sb = new StringBuilder();
    sb.append("/scene/groupCall/");
    sb.append(appKey);
    sb.append("/call/");
    // An empty or null callId leaves the path ending in "/call/".
    if (!TextUtils.isEmpty(callId)) {
      sb.append(callId);
    }
    return sb.toString();
  }

  @Override
  public Map<String, Object> prepareForBodyWithMap() {
    Map<String, Object> map = new HashMap<>();
    // A zero or negative uid is left out of the body rather than sent.
    if (callerUid > 0) {
      map.put("callerUid", callerUid);
    }
    map.put("calleeList", calleeList);
    // Both group keys go in together or not at all: groupId "g1" with groupType 0 sends neither.
    if (!TextUtils.isEmpty(groupId) && groupType != 0) {
      map.put("groupId", groupId);
      map.put("groupType", groupType);
    }
    map.put("inviteMode", inviteMode);
    map.put("safeMode", rtcSafeMode);
    map.put("joinMode", joinMode);
    map.put("timeout", timeout);
    if (pushParam != null) {
      map.put("pushParam", pushParam);
    }
    if (!TextUtils.isEmpty(extraInfo)) {
      map.put("extraInfo", extraInfo);
    }

    return map;
  }

  @Override
  public String toString() {
    // Only appKey is passed through InfoFilterUtils.subInfo; every other field prints as stored.
    return "CallRequest{" + "appKey='" + InfoFilterUtils.subInfo(appKey) + '\'' +
        ", calleeList=" + calleeList +
        ", callId='" + callId + '\'' +
        ", callerAccId='" + callerAccId + '\'' +
        ", callerUid=" + callerUid +
        ", groupId='" + groupId + '\'' +
        ", groupType=" + groupType +
        ", inviteMode=" + inviteMode +
        ", rtcSafeMode=" + rtcSafeMode +
        ", joinMode=" + joinMode +
        ", pushParam='" + pushParam + '\'' +
        ", extraInfo='" + extraInfo + '\'' +
        ", timeout=" + timeout +
        '}';
  }
}

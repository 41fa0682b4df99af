/*
 * Builds the member-invite request for an existing call: the path sits under the call's
 * /member/invite and the body holds the callees to invite plus the inviting account. Headers and
 * packing into proxy data come from BaseRequest.
 */
package com.netease.yunxin.kit.call.group.internal.net.request;

import android.text.TextUtils;

import com.netease.yunxin.nertc.nertcvideocall.utils.InfoFilterUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class InviteRequest extends BaseRequest {

  public String callId;

  public String accId;

  public final List<String> calleeList = new ArrayList<>();

  public InviteRequest(String callId, String accId, List<String> calleeList) {
    // Copies the callees so the body does not follow later edits to the passed list; a null list
    // is rejected with NullPointerException.
    this.calleeList.addAll(Objects.requireNonNull(calleeList));
    this.callId = callId;
    this.accId = accId;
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
    // With an empty callId the path becomes ".../call//member/invite", with a doubled slash.
    if (!TextUtils.isEmpty(callId)) {
      sb.append(callId);
    }
    sb.append("/member/invite");
    return sb.toString();
  }

  @Override
  public Map<String, Object> prepareForBodyWithMap() {
    Map<String, Object> map = new HashMap<>();
    map.put("calleeList", calleeList);
    map.put("currentUserAccId", accId);
    return map;
  }

  @Override
  public String toString() {
    return "InviteRequest{"
        + "appKey='"
        + InfoFilterUtils.subInfo(appKey)
        + '\''
        + ", calleeList="
        + calleeList
        + ", callId='"
        + callId
        + '\''
        + ", accId='"
        + accId
        + '\''
        + '}';
  }
}

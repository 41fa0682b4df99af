/*
 * Parses the reply to an update request into the same call, caller, group, RTC and member fields
 * as the join reply. super.parse fills dataCode first; the body is then parsed again and each
 * field is read from its data object. Absent keys give an empty string or 0, and object entries in
 * members become GroupCallMember objects appended to userList.
 */
package com.netease.yunxin.kit.call.group.internal.net.response;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nimlib.sdk.passthrough.model.PassthroughProxyData;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.call.group.GroupCallMember;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateResponse extends BaseResponse {

  private static final String TAG = "UpdateResponse";

  public String callId;
  public String callerAccId;
  public long callerRtcUid;
  public int callerState;

  /**
   * Appended to by parse without being cleared first, so one instance should be parsed once.
   */
  public List<GroupCallMember> userList = new ArrayList<>();

  public String groupId;
  public int groupType;
  public int inviteMode;
  public int rtcSafeMode;
  public int joinMode;

  public String extraInfo;

  public long startTimestamp;
  public String rtcToken;
  public String rtcChannelName;

  public UpdateResponse(int code, Throwable error, PassthroughProxyData proxyData) {
    super(code, error, proxyData);
  }

  @Override
  public void parse(@Nullable PassthroughProxyData data) {
    super.parse(data);
    if (data != null && !TextUtils.isEmpty(data.getBody())) {
      try {
        JSONObject json = new JSONObject(data.getBody());
        JSONObject jsonData = json.optJSONObject("data");

        // With no data object, every field keeps its default and userList stays empty, though
        // dataCode may already be set.
        if (jsonData == null) {
          return;
        }
        callId = jsonData.optString("callId");
        // The key is callerAccid, with a lower-case d.
        callerAccId = jsonData.optString("callerAccid");
        callerRtcUid = jsonData.optLong("callerUid");
        callerState = jsonData.optInt("callerState");

        startTimestamp = jsonData.optLong("startTimestamp");
        rtcToken = jsonData.optString("rtcToken");

        groupId = jsonData.optString("groupId");
        groupType = jsonData.optInt("groupType");
        inviteMode = jsonData.optInt("inviteMode");
        // Read from safeMode; the field name adds the rtc prefix.
        rtcSafeMode = jsonData.optInt("safeMode");
        joinMode = jsonData.optInt("joinMode");
        extraInfo = jsonData.optString("extraInfo");

        rtcChannelName = jsonData.optString("rtcChannelName");

        JSONArray memberArr = jsonData.optJSONArray("members");
        // A missing members key, or one that is not an array, leaves userList unchanged.
        if (memberArr != null) {
          for (int i = 0; i < memberArr.length(); i++) {
            Object entry = memberArr.opt(i);
            // Only object entries count. Example: [null, {"imAccid":"c","rtcUid":9,"state":2}]
            // yields one member, c with uid 9 and state 2.
            if (entry instanceof JSONObject) {
              JSONObject member = (JSONObject) entry;
              GroupCallMember userInfo =
                  new GroupCallMember(member.optString("imAccid"), member.optLong("rtcUid"));
              userInfo.state = member.optInt("state");
              userList.add(userInfo);
            }
          }
        }
      } catch (JSONException e) {
        ALog.e(TAG, "parse error.", e);
      }
    }
  }

  @NonNull
  @Override
  public String toString() {
    return "UpdateResponse{"
        + "code="
        + code
        + ", error="
        + error
        + ", proxyData="
        + getDataContent(proxyData)
        + ", dataCode="
        + dataCode
        + ", callId='"
        + callId
        + '\''
        + ", callerAccId='"
        + callerAccId
        + '\''
        + ", callerRtcUid="
        + callerRtcUid
        + ", callerState="
        + callerState
        + ", userList="
        + userList
        + ", groupId='"
        + groupId
        + '\''
        + ", groupType="
        + groupType
        + ", inviteMode="
        + inviteMode
        + ", rtcSafeMode="
        + rtcSafeMode
        + ", joinMode="
        + joinMode
        + ", extraInfo='"
        + extraInfo
        + '\''
        + ", startTimestamp="
        + startTimestamp
        + ", rtcToken='"
        + rtcToken
        + '\''
        + ", rtcChannelName='"
        + rtcChannelName
        + '\''
        + '}';
  }
}

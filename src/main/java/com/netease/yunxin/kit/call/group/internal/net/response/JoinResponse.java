/*
 * Parses the reply to a join request into call, caller, group, RTC and member fields. super.parse
 * first sets dataCode; the body is then parsed again and every field is read from its data object.
 * Absent keys become an empty string or 0, and member entries are turned into GroupCallMember
 * objects appended to userList.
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

public final class JoinResponse extends BaseResponse {

  public static final String TAG = "JoinResponse";

  public String callId;
  public String callerAccId;
  public long callerRtcUid;
  public int callerState;

  /**
   * Filled only by parse, which appends without clearing, so parsing twice on one instance repeats
   * every member.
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

  public JoinResponse(int code, Throwable error, PassthroughProxyData proxyData) {
    super(code, error, proxyData);
  }

  @Override
  public void parse(@Nullable PassthroughProxyData data) {
    super.parse(data);
    if (data != null && !TextUtils.isEmpty(data.getBody())) {
      try {
        JSONObject json = new JSONObject(data.getBody());
        JSONObject dataJson = json.optJSONObject("data");
        // Without a data object, all fields keep their defaults and userList stays empty.
        if (dataJson == null) {
          return;
        }
        callId = dataJson.optString("callId");
        // The key is spelled callerAccid, with a lower-case d.
        callerAccId = dataJson.optString("callerAccid");
        callerRtcUid = dataJson.optLong("callerUid");
        callerState = dataJson.optInt("callerState");
        startTimestamp = dataJson.optLong("startTimestamp");
        rtcToken = dataJson.optString("rtcToken");

        groupId = dataJson.optString("groupId");
        groupType = dataJson.optInt("groupType");
        inviteMode = dataJson.optInt("inviteMode");
        // Read from the key safeMode.
        rtcSafeMode = dataJson.optInt("safeMode");
        joinMode = dataJson.optInt("joinMode");
        extraInfo = dataJson.optString("extraInfo");

        rtcChannelName = dataJson.optString("rtcChannelName");

        // Absent or non-array members leaves userList as it was.
        JSONArray memberArr = dataJson.optJSONArray("members");
        if (memberArr != null) {
          for (int i = 0; i < memberArr.length(); i++) {
            Object entry = memberArr.opt(i);
            // Entries that are not objects are skipped. Example:
            // [{"imAccid":"a","rtcUid":7,"state":1},"x"] adds one member with account a, uid 7,
            // state 1. A member missing rtcUid or state gets 0 for it.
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
    return "JoinResponse{"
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

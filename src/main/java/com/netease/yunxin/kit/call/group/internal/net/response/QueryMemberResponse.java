/*
 * Parses the reply to a member query: the call id, caller account, RTC uid and caller state, plus
 * the member list. super.parse sets dataCode first; then the body is parsed again and fields are
 * read from its data object. Each object entry in members becomes a GroupCallMember, built from
 * imAccid and rtcUid with its state set afterwards, and is appended to userList.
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

public final class QueryMemberResponse extends BaseResponse {

  private static final String TAG = "QueryMemberResponse";

  public String callId;
  public String callerAccId;
  public long callerRtcUid;
  public int callerState;

  /**
   * Parse appends here without clearing, so a second parse on the same instance doubles the list.
   */
  public List<GroupCallMember> userList = new ArrayList<>();

  public QueryMemberResponse(int code, Throwable error, PassthroughProxyData proxyData) {
    super(code, error, proxyData);
  }

  @Override
  public void parse(@Nullable PassthroughProxyData data) {
    super.parse(data);
    if (data != null && !TextUtils.isEmpty(data.getBody())) {
      try {
        JSONObject json = new JSONObject(data.getBody());

        JSONObject jsonData = json.optJSONObject("data");

        // Without a data object, the caller fields stay null or 0 and userList stays empty.
        if (jsonData == null) {
          return;
        }
        callId = jsonData.optString("callId");
        // The key is callerAccid, with a lower-case d.
        callerAccId = jsonData.optString("callerAccid");
        callerRtcUid = jsonData.optLong("callerUid");
        callerState = jsonData.optInt("callerState");

        JSONArray memberArr = jsonData.optJSONArray("members");
        // A missing members key, or one that is not an array, adds nothing.
        if (memberArr != null) {
          for (int i = 0; i < memberArr.length(); i++) {
            Object entry = memberArr.opt(i);
            // Non-object entries such as nulls or strings are skipped. Example: members
            // [{"imAccid":"b","rtcUid":3}, 5] adds one member, b with uid 3 and state 0.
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
    return "QueryMemberResponse{"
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
        + '}';
  }
}

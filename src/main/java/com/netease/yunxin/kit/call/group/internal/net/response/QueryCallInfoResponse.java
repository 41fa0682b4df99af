/*
 * Parses the reply to a call-info query into the call id, caller identity, modes, extra info,
 * start timestamp, channel name and timeout. super.parse fills dataCode first; then the body is
 * parsed again and each field is taken from its data object. Absent keys give an empty string or
 * 0. Unlike the join and update replies, this one carries no member list, group or RTC token.
 */
package com.netease.yunxin.kit.call.group.internal.net.response;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nimlib.sdk.passthrough.model.PassthroughProxyData;
import com.netease.yunxin.kit.alog.ALog;

import org.json.JSONException;
import org.json.JSONObject;

public final class QueryCallInfoResponse extends BaseResponse {

  public static final String TAG = "QueryCallInfoResponse";

  public String callId;
  public String callerAccId;
  public long callerRtcUid;

  public int inviteMode;
  public int rtcSafeMode;
  public int joinMode;

  public String extraInfo;

  public long startTimestamp;

  public String rtcChannelName;

  public int timeout;

  public QueryCallInfoResponse(int code, Throwable error, PassthroughProxyData proxyData) {
    super(code, error, proxyData);
  }

  @Override
  public void parse(@Nullable PassthroughProxyData data) {
    super.parse(data);
    if (data != null && !TextUtils.isEmpty(data.getBody())) {
      try {
        JSONObject json = new JSONObject(data.getBody());
        JSONObject dataJson = json.optJSONObject("data");
        // With no data object, every call field stays at its Java default, null or 0.
        if (dataJson == null) {
          return;
        }
        callId = dataJson.optString("callId");
        callerAccId = dataJson.optString("callerAccid");
        callerRtcUid = dataJson.optLong("callerUid");
        startTimestamp = dataJson.optLong("startTimestamp");

        inviteMode = dataJson.optInt("inviteMode");
        // The key is safeMode, stored in rtcSafeMode.
        rtcSafeMode = dataJson.optInt("safeMode");
        joinMode = dataJson.optInt("joinMode");
        extraInfo = dataJson.optString("extraInfo");

        // Here the channel name comes from the key channelName, not rtcChannelName as in the call,
        // join and update replies.
        rtcChannelName = dataJson.optString("channelName");

        // Stays 0 when the key is absent or not numeric.
        timeout = dataJson.optInt("timeout");
      } catch (JSONException e) {
        ALog.e(TAG, "parse error.", e);
      }
    }
  }

  @NonNull
  @Override
  public String toString() {
    return "QueryCallInfoResponse{"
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
        + ", rtcChannelName='"
        + rtcChannelName
        + '\''
        + ", timeout="
        + timeout
        + '}';
  }
}

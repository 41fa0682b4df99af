/*
 * Parses the reply to a call request. After super.parse sets dataCode, the body is parsed again
 * and the call id, caller RTC uid, start timestamp, RTC token and channel name are copied from its
 * data object. Keys missing inside data give an empty string or 0. A malformed body is logged
 * twice, once under each class's tag.
 */
package com.netease.yunxin.kit.call.group.internal.net.response;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nimlib.sdk.passthrough.model.PassthroughProxyData;
import com.netease.yunxin.kit.alog.ALog;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallResponse extends BaseResponse {

  private static final String TAG = "CallResponse";

  public String callId;
  public long callerRtcUid;
  public String rtcToken;
  public long startTimestamp;

  public String rtcChannelName;

  public CallResponse(int code, Throwable error, PassthroughProxyData proxyData) {
    super(code, error, proxyData);
  }

  @Override
  public void parse(@Nullable PassthroughProxyData data) {
    super.parse(data);
    if (data != null && !TextUtils.isEmpty(data.getBody())) {
      try {
        JSONObject json = new JSONObject(data.getBody());
        JSONObject dataJson = json.optJSONObject("data");
        // With no data object, every call field keeps its Java default, null or 0, though dataCode
        // may already hold the body's code.
        if (dataJson == null) {
          return;
        }
        callId = dataJson.optString("callId");
        // Read from the key callerUid.
        callerRtcUid = dataJson.optLong("callerUid");
        startTimestamp = dataJson.optLong("startTimestamp");
        rtcToken = dataJson.optString("rtcToken");

        rtcChannelName = dataJson.optString("rtcChannelName");

      } catch (JSONException e) {
        ALog.e(TAG, "parse error.", e);
      }
    }
  }

  @NonNull
  @Override
  public String toString() {
    return "CallResponse{"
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
        + ", callerRtcUid="
        + callerRtcUid
        + ", rtcToken='"
        + rtcToken
        + '\''
        + ", startTimestamp="
        + startTimestamp
        + ", rtcChannelName='"
        + rtcChannelName
        + '\''
        + '}';
  }
}

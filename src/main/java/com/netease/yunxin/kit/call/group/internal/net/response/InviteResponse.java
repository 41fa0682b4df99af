/*
 * Parses the reply to an invite request, which carries only the call id from the body's data
 * object, after super.parse has read the business code. A missing data object leaves callId null,
 * while a data object without callId sets it to an empty string.
 */
package com.netease.yunxin.kit.call.group.internal.net.response;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nimlib.sdk.passthrough.model.PassthroughProxyData;
import com.netease.yunxin.kit.alog.ALog;

import org.json.JSONException;
import org.json.JSONObject;

public final class InviteResponse extends BaseResponse {

  public static final String TAG = "InviteResponse";

  public String callId;

  public InviteResponse(int code, Throwable error, PassthroughProxyData proxyData) {
    super(code, error, proxyData);
  }

  @Override
  public void parse(@Nullable PassthroughProxyData data) {
    super.parse(data);
    if (data != null && !TextUtils.isEmpty(data.getBody())) {
      try {
        JSONObject json = new JSONObject(data.getBody());
        JSONObject dataJson = json.optJSONObject("data");
        // Returning here skips nothing but callId, since dataCode was already set by super.parse.
        if (dataJson == null) {
          return;
        }
        callId = dataJson.optString("callId");
      } catch (JSONException e) {
        ALog.e(TAG, "parse error.", e);
      }
    }
  }

  @NonNull
  @Override
  public String toString() {
    return "InviteResponse{"
        + "code="
        + code
        + ", error="
        + error
        + ", proxyData="
        + getDataContent(proxyData)
        + ", callId='"
        + callId
        + '\''
        + '}';
  }
}

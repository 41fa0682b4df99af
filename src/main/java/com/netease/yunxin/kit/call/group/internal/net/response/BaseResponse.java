/*
 * Wraps the result of a passthrough proxy request: transport code, error, raw proxy data, and the
 * business code that parse reads from the JSON body. Each subclass calls super.parse before
 * reading its own fields, and success needs both codes.
 */
package com.netease.yunxin.kit.call.group.internal.net.response;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nimlib.sdk.passthrough.model.PassthroughProxyData;
import com.netease.yunxin.kit.alog.ALog;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseResponse {

  private static final String TAG = "BaseResponse";

  public final int code;
  public final Throwable error;
  public final PassthroughProxyData proxyData;

  /**
   * Starts at -1, so a response whose body is null, empty or not valid JSON never passes
   * isSuccessfull.
   */
  public int dataCode;

  public BaseResponse(int code, Throwable error, PassthroughProxyData proxyData) {
    this.dataCode = -1;
    this.code = code;
    this.error = error;
    this.proxyData = proxyData;
  }

  public String getDataContent(PassthroughProxyData data) {
    return data == null
        ? "PassthroughProxyData{}"
        : ("PassthroughProxyData{"
            + "path:"
            + data.getPath()
            + ",header:"
            + data.getHeader()
            + ",method:"
            + data.getMethod()
            + ",body:"
            + data.getBody()
            + "}");
  }

  /**
   * A body without a top-level code key sets dataCode to 0, which optInt returns for absent keys.
   * A JSON error is only logged.
   */
  public void parse(@Nullable PassthroughProxyData data) {
    if (data != null && !TextUtils.isEmpty(data.getBody())) {
      try {
        JSONObject json = new JSONObject(data.getBody());
        dataCode = json.optInt("code");
      } catch (JSONException e) {
        ALog.e(TAG, "parse error.", e);
      }
    }
  }

  @NonNull
  @Override
  public String toString() {
    return "BaseResponse{"
        + "code="
        + code
        + ", error="
        + error
        + ", proxyData="
        + proxyData
        + ", dataCode="
        + dataCode
        + '}';
  }

  /**
   * Example: code 200 with body {"code":0} is success. Code 200 with an empty body keeps dataCode
   * at -1 and fails.
   */
  public boolean isSuccessfull() {
    return code == 200 && dataCode == 0;
  }
}

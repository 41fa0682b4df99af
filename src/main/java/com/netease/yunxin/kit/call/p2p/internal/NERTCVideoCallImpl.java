/*
 * Turns the engine's CommonResult answers into the legacy callbacks. The four results without data
 * (reject, hangup, cancel, leave) go through notifyResult, while call and accept, which carry call
 * info, go through join. Both paths do nothing when the callback is null, and both judge success
 * by the converted code from toCallResult() being 0.
 */
package com.netease.yunxin.kit.call.p2p.internal;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.yunxin.kit.call.p2p.model.NECallInfo;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;
import com.netease.yunxin.nertc.nertcvideocall.model.JoinChannelCallBack;

/** The legacy one-to-one API's answers: each result of the engine goes to the legacy callback. */
public final class NERTCVideoCallImpl {
  static void onRejectResult(NERTCVideoCallImpl engine, RequestCallback<Void> callback, CommonResult<Void> result) {
    notifyResult(callback, result);
  }

  static void onHangupResult(NERTCVideoCallImpl engine, RequestCallback<Void> callback, CommonResult<Void> result) {
    notifyResult(callback, result);
  }

  static void onCancelResult(NERTCVideoCallImpl engine, RequestCallback<Void> callback, CommonResult<Void> result) {
    notifyResult(callback, result);
  }

  static void onLeaveResult(NERTCVideoCallImpl engine, RequestCallback<Void> callback, CommonResult<Void> result) {
    notifyResult(callback, result);
  }

  static void onCallResult(NERTCVideoCallImpl engine, JoinChannelCallBack callback,
      CommonResult<NECallInfo> result) {
    join(callback, result);
  }

  static void onAcceptResult(NERTCVideoCallImpl engine, JoinChannelCallBack callback,
      CommonResult<NECallInfo> result) {
    join(callback, result);
  }

  /**
   * A failure passes result.code, the unconverted code, to onFailed, and onSuccess always gets
   * null because there is no data. When a callback is given, the result must not be null.
   */
  public static void notifyResult(RequestCallback<Void> callback, CommonResult<Void> result) {
    if (callback == null) {
      return;
    }
    if (result.toCallResult().code == 0) {
      callback.onSuccess(null);
    } else {
      callback.onFailed(result.code);
    }
  }

  /**
   * On success the callback receives result.data, the NECallInfo; on failure it receives the
   * message and the raw code.
   */
  private static void join(JoinChannelCallBack callback, CommonResult<NECallInfo> result) {
    if (callback == null) {
      return;
    }
    if (result.toCallResult().code == 0) {
      callback.onJoinChannel(result.data);
    } else {
      callback.onJoinFail(result.msg, result.code);
    }
  }
}

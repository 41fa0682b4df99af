/*
 * Adapts an NEResultObserver result into one of NERTCVideoCallImpl's static reject, hangup, cancel
 * or leave handlers. The instance carries the engine and the SDK RequestCallback that the handler
 * is expected to complete.
 */
package com.netease.yunxin.kit.call.p2p.internal;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;

public final class VideoCallResultObserver implements NEResultObserver {

  public final int opType;

  public final NERTCVideoCallImpl engine;
  /**
   * A raw RequestCallback from the NIM SDK, forwarded unchanged to whichever handler opType
   * selects.
   */
  public final RequestCallback callback;

  /**
   * The opType given here is the only thing that decides which of the four handlers runs, because
   * it cannot change afterwards.
   */
  public VideoCallResultObserver(NERTCVideoCallImpl engine, RequestCallback callback, int opType) {
    this.opType = opType;
    this.engine = engine;
    this.callback = callback;
  }

  @Override
  public final void onResult(Object result) {
    CommonResult commonResult = (CommonResult) result;
    // 0 is reject, 1 is hangup and 2 is cancel; any other value is handled as leave. result is cast
    // to CommonResult before this switch.
    switch (opType) {
      case 0:
        // Every handler is static and takes the engine explicitly, so the observer holds no state
        // beyond these three fields.
        NERTCVideoCallImpl.onRejectResult(engine, callback, commonResult);
        return;
      case 1:
        NERTCVideoCallImpl.onHangupResult(engine, callback, commonResult);
        return;
      case 2:
        NERTCVideoCallImpl.onCancelResult(engine, callback, commonResult);
        return;
      default:
        NERTCVideoCallImpl.onLeaveResult(engine, callback, commonResult);
        return;
    }
  }
}

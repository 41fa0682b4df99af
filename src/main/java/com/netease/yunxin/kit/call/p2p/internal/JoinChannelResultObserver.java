/*
 * Hands the CommonResult of a call or accept request to NERTCVideoCallImpl's static handlers,
 * together with the owning engine and the join-channel callback captured at construction.
 */
package com.netease.yunxin.kit.call.p2p.internal;

import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;
import com.netease.yunxin.nertc.nertcvideocall.model.JoinChannelCallBack;

public final class JoinChannelResultObserver implements NEResultObserver {

  public final int opType;

  public final NERTCVideoCallImpl engine;
  /**
   * Passed through untouched, so the static handler decides when and whether the callback fires.
   */
  public final JoinChannelCallBack callback;

  /**
   * The engine is stored because the handlers are static and receive it as an explicit argument.
   */
  public JoinChannelResultObserver(NERTCVideoCallImpl engine, JoinChannelCallBack callback, int opType) {
    this.opType = opType;
    this.engine = engine;
    this.callback = callback;
  }

  @Override
  public final void onResult(Object result) {
    CommonResult commonResult = (CommonResult) result;
    // 0 handles the call result; any other value is treated as an accept result, with result cast
    // to CommonResult beforehand.
    switch (opType) {
      case 0:
        // The engine is passed first, so the static method acts on this specific instance.
        NERTCVideoCallImpl.onCallResult(engine, callback, commonResult);
        return;
      default:
        NERTCVideoCallImpl.onAcceptResult(engine, callback, commonResult);
    }
  }
}

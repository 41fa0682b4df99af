/*
 * Routes the CommonResult of an asynchronous engine call back to one of NECallEngineImpl's
 * handlers, chosen by the opType fixed at construction. The caller's observer and its API event
 * are passed along unchanged.
 */
package com.netease.yunxin.kit.call.p2p.internal;

import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;
import com.netease.yunxin.nertc.nertcvideocall.utils.CallEventReporter;

public final class ApiResultObserver implements NEResultObserver {

  /**
   * 0 selects accept setup, 1 and 2 both select onAcceptResult, and any other value selects the
   * hangup handler.
   */
  public final int opType;

  public final NECallEngineImpl engine;
  public final NEResultObserver callback;
  public final CallEventReporter.CallKitApiEvent apiEvent;

  /**
   * With opType fixed at 3, this constructor always produces a hangup observer.
   */
  public ApiResultObserver(NECallEngineImpl engine, NEResultObserver callback, CallEventReporter.CallKitApiEvent apiEvent) {
    this.opType = 3;
    this.engine = engine;
    this.callback = callback;
    this.apiEvent = apiEvent;
  }

  @Override
  public final void onResult(Object result) {
    // The cast runs before the switch, so a result that is not a CommonResult throws for every
    // opType.
    CommonResult commonResult = (CommonResult) result;
    switch (opType) {
      case 0:
        engine.onAcceptSetupResult(apiEvent, callback, commonResult);
        return;
      case 1:
        engine.onAcceptResult(apiEvent, callback, commonResult);
        return;
      case 2:
        engine.onAcceptResult(apiEvent, callback, commonResult);
        return;
      default:
        // The hangup handler takes callback before apiEvent, unlike the accept handlers.
        engine.onHangupResult(callback, apiEvent, commonResult);
        return;
    }
  }

  /**
   * The parameter order here (apiEvent before callback) differs from the other constructor, so
   * swapping constructors needs care.
   */
  public ApiResultObserver(NECallEngineImpl engine, CallEventReporter.CallKitApiEvent apiEvent, NEResultObserver callback, int opType) {
    this.opType = opType;
    this.engine = engine;
    this.apiEvent = apiEvent;
    this.callback = callback;
  }
}

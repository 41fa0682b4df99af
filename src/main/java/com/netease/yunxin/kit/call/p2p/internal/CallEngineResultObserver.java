/*
 * Forwards the result of a signalling request to NECallEngineImpl, with opType choosing close,
 * reject, cancel or call handling. The untyped payload and context fields hold either a
 * P2PInfoRecorder and TerminalOptions (opTypes 0 to 2) or an API event and the caller's observer
 * (the call path). The constructor used therefore has to match the opType.
 */
package com.netease.yunxin.kit.call.p2p.internal;

import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;
import com.netease.yunxin.nertc.nertcvideocall.utils.CallEventReporter;

public final class CallEngineResultObserver implements NEResultObserver {

  public final int opType;

  public final NECallEngineImpl engine;
  /**
   * Holds a P2PInfoRecorder for opTypes 0 to 2, and a CallKitApiEvent otherwise.
   */
  public final Object payload;
  /**
   * Holds TerminalOptions for opTypes 0 to 2, and the caller's NEResultObserver otherwise.
   */
  public final Object context;
  public final String sessionId;

  /**
   * Callers pass 0, 1 or 2 here. Any other value reaches onCallResult, which casts the recorder to
   * CallKitApiEvent and throws.
   */
  public CallEngineResultObserver(NECallEngineImpl engine, P2PInfoRecorder recorder, TerminalOptions options, String sessionId, int opType) {
    this.opType = opType;
    this.engine = engine;
    this.payload = recorder;
    this.context = options;
    this.sessionId = sessionId;
  }

  @Override
  public final void onResult(Object result) {
    // Each branch casts result itself, so a mismatched result fails only inside the chosen handler
    // call.
    switch (opType) {
      case 0:
        engine.onCloseSignalResult((P2PInfoRecorder) payload, (TerminalOptions) context, sessionId, (CommonResult) result);
        return;
      case 1:
        engine.onRejectSignalResult((P2PInfoRecorder) payload, (TerminalOptions) context, sessionId, (CommonResult) result);
        return;
      case 2:
        engine.onCancelSignalResult((P2PInfoRecorder) payload, (TerminalOptions) context, sessionId, (CommonResult) result);
        return;
      default:
        engine.onCallResult((CallEventReporter.CallKitApiEvent) payload, sessionId, (NEResultObserver) context, (CommonResult) result);
        return;
    }
  }

  /**
   * Fixes opType at 3 so that onResult takes the default onCallResult branch.
   */
  public CallEngineResultObserver(NECallEngineImpl engine, CallEventReporter.CallKitApiEvent apiEvent, String sessionId, NEResultObserver callback) {
    this.opType = 3;
    this.engine = engine;
    this.payload = apiEvent;
    this.sessionId = sessionId;
    this.context = callback;
  }
}

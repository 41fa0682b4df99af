/*
 * Calling-out state: status 1, allows only hang up (2), and dialog() moves to the dialog state.
 */
package com.netease.yunxin.nertc.nertcvideocall.model.impl.state;

import com.netease.yunxin.kit.call.p2p.internal.P2PInfoRecorder;

public class CallOutState extends CallState {
  public CallOutState(P2PInfoRecorder recorder) {
    super(recorder, 1, 2);
  }

  @Override
  public void dialog() {
    recorder.setCurrentState(recorder.getDialogState());
  }
}

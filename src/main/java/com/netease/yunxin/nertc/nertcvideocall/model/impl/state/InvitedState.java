/*
 * The state after an invitation arrives; dialog() switches the shared recorder to its dialog
 * state.
 */
package com.netease.yunxin.nertc.nertcvideocall.model.impl.state;

import com.netease.yunxin.kit.call.p2p.internal.P2PInfoRecorder;

public class InvitedState extends CallState {
  public InvitedState(P2PInfoRecorder recorder) {
    super(recorder, 2, 2, 5);
  }

  @Override
  public void dialog() {
    recorder.setCurrentState(recorder.getDialogState());
  }
}

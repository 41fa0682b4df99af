/*
 * Idle state: status 0, allows only call (1). callOut moves to calling out and onInvited to
 * invited, both through the recorder.
 */
package com.netease.yunxin.nertc.nertcvideocall.model.impl.state;

import com.netease.yunxin.kit.call.p2p.internal.P2PInfoRecorder;

public class IdleState extends CallState {
  public IdleState(P2PInfoRecorder recorder) {
    super(recorder, 0, 1);
  }

  @Override
  public void callOut() {
    recorder.setCurrentState(recorder.getCallOutState());
  }

  @Override
  public void onInvited() {
    recorder.setCurrentState(recorder.getInvitedState());
  }
}

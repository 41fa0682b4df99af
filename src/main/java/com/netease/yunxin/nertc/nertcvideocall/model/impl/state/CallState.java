/*
 * Base of the call states. Each state holds the shared P2PInfoRecorder and moves the call on by
 * setting the recorder's current state. A subclass fixes its status and allowed operations in the
 * constructor and overrides only the transitions it supports. The other transitions are no-ops,
 * and release from any state returns to idle.
 */
package com.netease.yunxin.nertc.nertcvideocall.model.impl.state;

import com.netease.yunxin.kit.call.p2p.internal.P2PInfoRecorder;

/**
 * One state of a one-to-one call (status 0 idle, 1 calling out, 2 invited, 3 in dialog): which operations it
 * allows (1 call, 2 hang up, 5 accept, 7 switch the call type) and which states it moves on to.
 */
public abstract class CallState {
  /** An operation that the current state does not allow. */
  public static final int CODE_STATE_ERROR = 130010;
  protected final P2PInfoRecorder recorder;
  private final int status;
  private final int[] allowedOps;

  CallState(P2PInfoRecorder recorder, int status, int... allowedOps) {
    this.recorder = recorder;
    this.status = status;
    this.allowedOps = allowedOps;
  }

  public int getStatus() {
    return status;
  }

  /** 0 when the operation is allowed now, CODE_STATE_ERROR otherwise. */
  public int errorCode(int opType) {
    // For example, IdleState allows only 1, so errorCode(2) gives 130010 and errorCode(1) gives 0.
    for (int op : allowedOps) {
      if (op == opType) {
        return 0;
      }
    }
    return CODE_STATE_ERROR;
  }

  public void callOut() {}

  public void onInvited() {}

  public void dialog() {}

  public void release() {
    recorder.setCurrentState(recorder.getIdleState());
  }

  @Override
  public String toString() {
    return getClass().getSimpleName();
  }
}

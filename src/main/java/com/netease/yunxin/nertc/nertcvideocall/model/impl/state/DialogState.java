/*
 * In-dialog state: status 3, allows hang up (2) and type switch (7); only release leaves it.
 */
package com.netease.yunxin.nertc.nertcvideocall.model.impl.state;

import com.netease.yunxin.kit.call.p2p.internal.P2PInfoRecorder;

public class DialogState extends CallState {
  public DialogState(P2PInfoRecorder recorder) {
    super(recorder, 3, 2, 7);
  }
}

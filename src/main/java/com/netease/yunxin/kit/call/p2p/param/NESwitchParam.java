/*
 * Immutable request holding the target call type and the switch state, both set once in the
 * constructor.
 */
package com.netease.yunxin.kit.call.p2p.param;

import com.netease.yunxin.kit.call.p2p.model.NECallType;

/** Switches the call type: state 1 asks the other side, 2 agrees to its request. */
public class NESwitchParam {
  @NECallType public final int callType;
  public final int state;

  public NESwitchParam(int callType, int state) {
    this.callType = callType;
    this.state = state;
  }
}

/*
 * Immutable pair of the target call type and the switch state, set once in the constructor.
 */
package com.netease.yunxin.kit.call.p2p.model;

/** A call-type switch: state 1 asks the other side, 2 is done. */
public class NECallTypeChangeInfo {
  @NECallType public final int callType;
  public final int state;

  public NECallTypeChangeInfo(int callType, int state) {
    this.callType = callType;
    this.state = state;
  }
}

/*
 * Data is typed Object, so receivers cast it according to the action type.
 */
package com.netease.yunxin.kit.call.p2p.extra;

/**
 * Hears the engine's local actions: type 1 call result, 3 accept result, 5 hangup result, 6 state reset,
 * 7 switch-type result, each with its code and data.
 */
public interface NECallLocalActionObserver {
  void onLocalAction(int type, int code, Object data);
}

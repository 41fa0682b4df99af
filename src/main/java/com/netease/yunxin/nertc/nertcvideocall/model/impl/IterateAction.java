/*
 * A single-method interface, so iterateCallback accepts lambdas.
 */
package com.netease.yunxin.nertc.nertcvideocall.model.impl;

/** One step of NERtcProxyMgr.iterateCallback, run on each callback in turn. */
public interface IterateAction<T> {
  void onAction(T callback);
}

/*
 * Generic registry behind the callback and network observer managers. The list keeps insertion
 * order, so dispatch follows registration order.
 */
package com.netease.yunxin.nertc.nertcvideocall.model.impl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the callbacks of one kind and fans events out to them. The inner callback is the one that receives
 * the events; a subclass that is itself a callback passes itself.
 */
public class NERtcProxyMgr<T> {
  /**
   * A copy-on-write list: iteration walks a snapshot, so adding or removing during a dispatch
   * never throws and shows from the next dispatch.
   */
  private final List<T> callbacks = new CopyOnWriteArrayList<>();
  /**
   * Null until a subclass calls initInnerCallback.
   */
  private T innerCallback;

  protected void initInnerCallback(T callback) {
    innerCallback = callback;
  }

  public T getInnerCallback() {
    return innerCallback;
  }

  /** Adds each callback once; null is ignored. */
  public void addCallback(T callback) {
    // contains uses equals, so an equal callback counts as already added.
    if (callback != null && !callbacks.contains(callback)) {
      callbacks.add(callback);
    }
  }

  public void removeCallback(T callback) {
    callbacks.remove(callback);
  }

  public void clear() {
    callbacks.clear();
  }

  /** Runs the action on each callback in the order they were added. */
  protected void iterateCallback(IterateAction<T> action) {
    for (T callback : callbacks) {
      action.onAction(callback);
    }
  }
}

/*
 * The group-call engine calls it once per operation; passing null skips it.
 */
package com.netease.yunxin.kit.call;

/** Receives the outcome of an asynchronous call-kit operation. */
public interface NEResultObserver<T> {
  void onResult(T result);
}

/*
 * Declares the one callback through which a routed page or request reports its ResultInfo.
 */
package com.netease.yunxin.kit.corekit.model;

/** Hears the result of a routed page or request. */
public interface ResultObserver<T> {
  void onResult(ResultInfo<T> result);
}

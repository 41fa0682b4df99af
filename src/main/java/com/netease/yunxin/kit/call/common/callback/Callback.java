/*
 * NimSignallingWrapper calls it once per request; msg is null on success.
 */
package com.netease.yunxin.kit.call.common.callback;

/** One answer of the IM SDK: its code (200 for success), message and result. */
public interface Callback<T> {
  void onResult(int code, String msg, T result);
}

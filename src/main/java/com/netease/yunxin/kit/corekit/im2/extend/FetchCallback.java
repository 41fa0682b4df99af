/*
 * Either method may receive null: the data on success, the message on error.
 */
package com.netease.yunxin.kit.corekit.im2.extend;

import androidx.annotation.Nullable;

/** Receives the result of a kit request: the data, or the error code and message. */
public interface FetchCallback<T> {
  void onSuccess(@Nullable T param);

  void onError(int errorCode, @Nullable String errorMsg);
}

/*
 * Static helpers shared by the providers; the private constructor stops instances.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

/** Hands an IM SDK answer to the kit callback that asked for it. */
final class Callbacks {
  private Callbacks() {}

  static <T> void success(FetchCallback<T> callback, T data) {
    callback.onSuccess(data);
  }

  /**
   * Splits the SDK error into its code and its description for onError.
   */
  static void failure(FetchCallback<?> callback, V2NIMError error) {
    callback.onError(error.getCode(), error.getDesc());
  }
}

package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.yunxin.kit.corekit.im2.extend.ProgressFetchCallback;

/**
 * Forwards a {@code V2NIMFailureCallback} error together with its {@link ProgressFetchCallback}
 * to the provider handler selected by the {@code operation} code.
 */
public final class ProgressFailureDispatcher implements V2NIMFailureCallback {

  /**
   * Code 0 goes to StorageProvider and every other code to V2MessageProvider, as in the success
   * and progress dispatchers built with the same code.
   */
  public final int operation;
  public final ProgressFetchCallback callback;

  public ProgressFailureDispatcher(ProgressFetchCallback callback, int operation) {
    this.operation = operation;
    this.callback = callback;
  }

  @Override
  public void onFailure(V2NIMError err) {
    switch (operation) {
      case 0:
        StorageProvider.c(callback, err);
        return;
      case 1:
        V2MessageProvider.r0(callback, err);
        return;
      // Reached by 2 and by any other code, negative ones included.
      default:
        V2MessageProvider.m(callback, err);
        return;
    }
  }
}

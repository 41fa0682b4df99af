package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;

/**
 * Forwards a {@code V2NIMFailureCallback} error to the provider handler selected by the
 * {@code operation} code.
 */
public final class V2ErrorDispatcher implements V2NIMFailureCallback {

  /**
   * Uses the same 0, 1 and default split as V2ListSuccessDispatcher.
   */
  public final int operation;

  public V2ErrorDispatcher(int operation) {
    this.operation = operation;
  }

  @Override
  public void onFailure(V2NIMError err) {
    // Unlisted codes, negative ones too, go to the default handler.
    switch (operation) {
      case 0:
        V2MessageProvider.U(err);
        return;
      case 1:
        V2MessageProvider.y(err);
        return;
      default:
        V2MessageProvider.q(err);
        return;
    }
  }
}

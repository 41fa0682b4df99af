package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.message.result.V2NIMSendMessageResult;
import com.netease.yunxin.kit.corekit.im2.extend.ProgressFetchCallback;

/**
 * Forwards a {@code V2NIMSuccessCallback} result together with its {@link ProgressFetchCallback}
 * to the provider handler selected by the {@code operation} code.
 */
public final class ProgressSuccessDispatcher implements V2NIMSuccessCallback {

  /**
   * Codes 0, 1 and default match those in ProgressFailureDispatcher and ProgressUpdateDispatcher,
   * so one code ties success, failure and progress to the same provider.
   */
  public final int operation;
  public final ProgressFetchCallback callback;

  /**
   * Argument order is callback then code, the reverse of the Fetch dispatchers.
   */
  public ProgressSuccessDispatcher(ProgressFetchCallback callback, int operation) {
    this.operation = operation;
    this.callback = callback;
  }

  @Override
  public void onSuccess(Object data) {
    switch (operation) {
      case 0:
        StorageProvider.e(callback, (String) data);
        return;
      case 1:
        V2MessageProvider.l(callback, (V2NIMSendMessageResult) data);
        return;
      // Any code other than 0 and 1 casts the result to V2NIMSendMessageResult.
      default:
        V2MessageProvider.z(callback, (V2NIMSendMessageResult) data);
        return;
    }
  }
}

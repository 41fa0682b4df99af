package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMProgressCallback;
import com.netease.yunxin.kit.corekit.im2.extend.ProgressFetchCallback;

/**
 * Forwards a {@code V2NIMProgressCallback} progress value together with its
 * {@link ProgressFetchCallback} to the provider handler selected by the {@code operation} code.
 */
public final class ProgressUpdateDispatcher implements V2NIMProgressCallback {

  /**
   * Uses the same code mapping as the other two Progress dispatchers.
   */
  public final int operation;
  public final ProgressFetchCallback callback;

  public ProgressUpdateDispatcher(ProgressFetchCallback callback, int operation) {
    this.operation = operation;
    this.callback = callback;
  }

  @Override
  public void onProgress(int progress) {
    // The progress value is forwarded as received, with no range check in this method.
    switch (operation) {
      case 0:
        StorageProvider.b(callback, progress);
        return;
      case 1:
        V2MessageProvider.N(callback, progress);
        return;
      default:
        V2MessageProvider.Y(callback, progress);
        return;
    }
  }
}

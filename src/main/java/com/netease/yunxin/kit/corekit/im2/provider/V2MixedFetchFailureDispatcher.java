/*
 * Routes a failed SDK request to one static handler in the message, notification or user info
 * provider, chosen by an integer fixed at construction. Codes 0 to 12 reach the message provider,
 * 13 the notification provider, and 14 upward the user info provider, mirroring the companion
 * success dispatcher. Each branch forwards the stored callback and error once and returns.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

/**
 * Forwards a {@code V2NIMFailureCallback} error together with its {@link FetchCallback} to the
 * provider handler selected by the {@code operation} code.
 */
public final class V2MixedFetchFailureDispatcher implements V2NIMFailureCallback {

  public final int operation;
  public final FetchCallback callback;

  public V2MixedFetchFailureDispatcher(int operation, FetchCallback callback) {
    this.operation = operation;
    this.callback = callback;
  }

  @Override
  public void onFailure(V2NIMError err) {
    // Only 0 to 18 are listed; 19 and any other value take the default.
    switch (operation) {
      case 0:
        V2MessageProvider.j(callback, err);
        return;
      case 1:
        V2MessageProvider.i(callback, err);
        return;
      case 2:
        V2MessageProvider.Q(callback, err);
        return;
      case 3:
        V2MessageProvider.s(callback, err);
        return;
      case 4:
        V2MessageProvider.O(callback, err);
        return;
      case 5:
        V2MessageProvider.c(callback, err);
        return;
      case 6:
        V2MessageProvider.J(callback, err);
        return;
      case 7:
        V2MessageProvider.E(callback, err);
        return;
      case 8:
        V2MessageProvider.T(callback, err);
        return;
      case 9:
        V2MessageProvider.s0(callback, err);
        return;
      case 10:
        V2MessageProvider.a(callback, err);
        return;
      case 11:
        V2MessageProvider.j0(callback, err);
        return;
      case 12:
        V2MessageProvider.B(callback, err);
        return;
      case 13:
        V2NotificationProvider.b(callback, err);
        return;
      // Example: code 14 reports through onUserListFailed.
      case 14:
        V2UserInfoProvider.onUserListFailed(callback, err);
        return;
      case 15:
        V2UserInfoProvider.f(callback, err);
        return;
      case 16:
        V2UserInfoProvider.a(callback, err);
        return;
      case 17:
        V2UserInfoProvider.k(callback, err);
        return;
      case 18:
        V2UserInfoProvider.d(callback, err);
        return;
      // Shares its handler with every unlisted code, negative ones included.
      default:
        V2UserInfoProvider.j(callback, err);
        return;
    }
  }
}

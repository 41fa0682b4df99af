/*
 * Routes a failed SDK request to one static handler in the team, friend or message provider,
 * selected by an integer fixed at construction. Codes 0 and 1 go to the team provider, 2 to 12 to
 * the friend provider, and the rest to the message provider. The same ranges hold in the companion
 * success dispatcher, so one code ties both outcomes to the same provider. Each branch makes a
 * single call with the stored callback and the unchanged error, then returns.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

/**
 * Forwards a {@code V2NIMFailureCallback} error together with its {@link FetchCallback} to the
 * provider handler selected by the {@code operation} code.
 */
public final class V2FetchFailureDispatcher implements V2NIMFailureCallback {

  /**
   * Immutable, so the routing chosen at construction never changes between callbacks.
   */
  public final int operation;
  /**
   * Passed through as given; this class never reads or checks it.
   */
  public final FetchCallback callback;

  public V2FetchFailureDispatcher(int operation, FetchCallback callback) {
    this.operation = operation;
    this.callback = callback;
  }

  @Override
  public void onFailure(V2NIMError err) {
    // Only 0 to 28 have explicit branches; any other value uses the default.
    switch (operation) {
      case 0:
        TeamProvider.w(callback, err);
        return;
      case 1:
        TeamProvider.p(callback, err);
        return;
      case 2:
        V2FriendProvider.r(callback, err);
        return;
      case 3:
        V2FriendProvider.e(callback, err);
        return;
      case 4:
        V2FriendProvider.m(callback, err);
        return;
      case 5:
        // Code 5 reports the error through onFriendListFailed. Code 9 does the same through
        // onApplicationUnreadCountFailed.
        V2FriendProvider.onFriendListFailed(callback, err);
        return;
      case 6:
        V2FriendProvider.v(callback, err);
        return;
      case 7:
        V2FriendProvider.q(callback, err);
        return;
      case 8:
        V2FriendProvider.j(callback, err);
        return;
      case 9:
        V2FriendProvider.onApplicationUnreadCountFailed(callback, err);
        return;
      case 10:
        V2FriendProvider.u(callback, err);
        return;
      case 11:
        V2FriendProvider.d(callback, err);
        return;
      case 12:
        V2FriendProvider.n(callback, err);
        return;
      case 13:
        V2MessageProvider.p0(callback, err);
        return;
      case 14:
        V2MessageProvider.e0(callback, err);
        return;
      case 15:
        V2MessageProvider.H(callback, err);
        return;
      case 16:
        V2MessageProvider.g(callback, err);
        return;
      case 17:
        V2MessageProvider.q0(callback, err);
        return;
      case 18:
        V2MessageProvider.x(callback, err);
        return;
      case 19:
        V2MessageProvider.a0(callback, err);
        return;
      case 20:
        V2MessageProvider.u(callback, err);
        return;
      case 21:
        V2MessageProvider.h0(callback, err);
        return;
      case 22:
        V2MessageProvider.S(callback, err);
        return;
      case 23:
        V2MessageProvider.P(callback, err);
        return;
      case 24:
        V2MessageProvider.n0(callback, err);
        return;
      case 25:
        V2MessageProvider.D(callback, err);
        return;
      case 26:
        V2MessageProvider.X(callback, err);
        return;
      case 27:
        V2MessageProvider.t0(callback, err);
        return;
      case 28:
        V2MessageProvider.b0(callback, err);
        return;
      // Catches 29 as well as negative and larger codes, and sends them all to the same message
      // handler.
      default:
        V2MessageProvider.p(callback, err);
        return;
    }
  }
}

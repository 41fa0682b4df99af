/*
 * Routes a successful SDK result to one static handler in the team, friend or message provider,
 * chosen by an integer fixed at construction. The result arrives as Object and each branch casts
 * it to the type its handler takes. It is then passed on with the stored callback, and each branch
 * returns after one call. Provider ranges match the companion failure dispatcher: 0 and 1 go to
 * team, 2 to 12 to friend, and 13 and above to message.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.friend.result.V2NIMFriendAddApplicationResult;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.List;
import java.util.Map;

/**
 * Forwards a {@code V2NIMSuccessCallback} result together with its {@link FetchCallback} to the
 * provider handler selected by the {@code operation} code.
 */
public final class V2FetchSuccessDispatcher implements V2NIMSuccessCallback {

  /**
   * Decides both the handler and the cast applied to the result. It is final, so it cannot drift
   * between calls.
   */
  public final int operation;
  public final FetchCallback callback;

  public V2FetchSuccessDispatcher(int operation, FetchCallback callback) {
    this.operation = operation;
    this.callback = callback;
  }

  @Override
  public void onSuccess(Object data) {
    // A wrong code for the request usually shows up as ClassCastException here. For example, a
    // V2NIMTeam under code 2 fails the Void cast, while null passes every cast.
    switch (operation) {
      case 0:
        TeamProvider.B(callback, (V2NIMTeam) data);
        return;
      case 1:
        TeamProvider.x(callback, (List) data);
        return;
      case 2:
        V2FriendProvider.b(callback, (Void) data);
        return;
      case 3:
        V2FriendProvider.h(callback, (Void) data);
        return;
      case 4:
        V2FriendProvider.t(callback, (Void) data);
        return;
      case 5:
        V2FriendProvider.onFriendListFetched(callback, (List) data);
        return;
      case 6:
        V2FriendProvider.p(callback, (Void) data);
        return;
      case 7:
        V2FriendProvider.l(callback, (List) data);
        return;
      case 8:
        V2FriendProvider.o(callback, (Void) data);
        return;
      case 9:
        // The Integer cast leaves a null result as null for the handler, so no unboxing happens at
        // this point.
        V2FriendProvider.onApplicationUnreadCountFetched(callback, (Integer) data);
        return;
      case 10:
        // Raw Map and List casts check only the container type, not its keys or elements.
        V2FriendProvider.s(callback, (Map) data);
        return;
      case 11:
        V2FriendProvider.g(callback, (Void) data);
        return;
      case 12:
        V2FriendProvider.c(callback, (V2NIMFriendAddApplicationResult) data);
        return;
      case 13:
        V2MessageProvider.e(callback, (Void) data);
        return;
      case 14:
        V2MessageProvider.g0(callback, (String) data);
        return;
      case 15:
        V2MessageProvider.K(callback, (V2NIMMessage) data);
        return;
      case 16:
        V2MessageProvider.w(callback, (Void) data);
        return;
      case 17:
        V2MessageProvider.d0(callback, (List) data);
        return;
      case 18:
        V2MessageProvider.d(callback, (Void) data);
        return;
      case 19:
        V2MessageProvider.f0(callback, (List) data);
        return;
      case 20:
        V2MessageProvider.Z(callback, (Void) data);
        return;
      case 21:
        V2MessageProvider.R(callback, (List) data);
        return;
      case 22:
        V2MessageProvider.i0(callback, (Void) data);
        return;
      case 23:
        V2MessageProvider.F(callback, (Void) data);
        return;
      case 24:
        V2MessageProvider.I(callback, (Void) data);
        return;
      case 25:
        V2MessageProvider.c0(callback, (Void) data);
        return;
      case 26:
        V2MessageProvider.G(callback, (Void) data);
        return;
      case 27:
        V2MessageProvider.l0(callback, (Map) data);
        return;
      case 28:
        V2MessageProvider.h(callback, (List) data);
        return;
      // Code 29 and every out-of-range value arrive here with a Void cast, so only null passes for
      // them.
      default:
        V2MessageProvider.k0(callback, (Void) data);
        return;
    }
  }
}

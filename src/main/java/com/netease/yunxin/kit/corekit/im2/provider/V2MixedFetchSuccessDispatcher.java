/*
 * Routes a successful SDK result to one static handler in the message, notification or user info
 * provider, selected by an integer fixed at construction. Each branch casts the untyped result to
 * its handler's parameter type, passes it with the stored callback, then returns. Codes use the
 * same provider ranges as the companion failure dispatcher: 0 to 12 go to message, 13 to
 * notification, and 14 and above to user info.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.message.V2NIMCollection;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.V2NIMP2PMessageReadReceipt;
import com.netease.nimlib.sdk.v2.message.V2NIMTeamMessageReadReceiptDetail;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.List;

/**
 * Forwards a {@code V2NIMSuccessCallback} result together with its {@link FetchCallback} to the
 * provider handler selected by the {@code operation} code.
 */
public final class V2MixedFetchSuccessDispatcher implements V2NIMSuccessCallback {

  /**
   * Chooses both the handler and the cast. It is set once in the constructor.
   */
  public final int operation;
  public final FetchCallback callback;

  public V2MixedFetchSuccessDispatcher(int operation, FetchCallback callback) {
    this.operation = operation;
    this.callback = callback;
  }

  @Override
  public void onSuccess(Object data) {
    // A result of the wrong type for its code throws ClassCastException from onSuccess before any
    // handler runs. Null passes every cast.
    switch (operation) {
      case 0:
        V2MessageProvider.L(callback, (V2NIMMessage) data);
        return;
      case 1:
        V2MessageProvider.M(callback, (Integer) data);
        return;
      case 2:
        V2MessageProvider.r(callback, (List) data);
        return;
      case 3:
        V2MessageProvider.f(callback, (List) data);
        return;
      case 4:
        V2MessageProvider.k(callback, (V2NIMCollection) data);
        return;
      case 5:
        V2MessageProvider.o0(callback, (V2NIMCollection) data);
        return;
      case 6:
        V2MessageProvider.W(callback, (Void) data);
        return;
      case 7:
        V2MessageProvider.t(callback, (V2NIMP2PMessageReadReceipt) data);
        return;
      case 8:
        V2MessageProvider.A(callback, (Void) data);
        return;
      case 9:
        V2MessageProvider.v(callback, (V2NIMTeamMessageReadReceiptDetail) data);
        return;
      case 10:
        V2MessageProvider.n(callback, (Void) data);
        return;
      case 11:
        V2MessageProvider.o(callback, (List) data);
        return;
      case 12:
        V2MessageProvider.V(callback, (Void) data);
        return;
      case 13:
        V2NotificationProvider.a(callback, (Void) data);
        return;
      // Example: code 14 hands the raw list to onUserListFetched without checking element types.
      case 14:
        V2UserInfoProvider.onUserListFetched(callback, (List) data);
        return;
      case 15:
        V2UserInfoProvider.c(callback, (List) data);
        return;
      case 16:
        V2UserInfoProvider.h(callback, (Void) data);
        return;
      case 17:
        V2UserInfoProvider.l(callback, (Void) data);
        return;
      case 18:
        V2UserInfoProvider.i(callback, (Void) data);
        return;
      // The catch-all casts to List, so code 19 and any unknown code accept a list or null and
      // throw for anything else.
      default:
        V2UserInfoProvider.b(callback, (List) data);
        return;
    }
  }
}

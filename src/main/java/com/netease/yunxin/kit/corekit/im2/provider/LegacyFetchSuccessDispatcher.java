/*
 * Routes a successful SDK result to one static handler in the conversation, login, setting,
 * storage or team provider. The handler is chosen by an integer fixed at construction. The untyped
 * result is cast to the type that handler takes and passed on with the stored callback, and the
 * switch returns after that single call. The numbering matches the companion failure dispatcher by
 * provider class. For example, code 1 reaches onConversationListFetched here and
 * onConversationListFailed there.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;
import com.netease.nimlib.sdk.v2.team.result.V2NIMCreateTeamResult;
import com.netease.nimlib.sdk.v2.team.result.V2NIMTeamMemberListResult;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.List;

/**
 * Forwards a {@code V2NIMSuccessCallback} result together with its {@link FetchCallback} to the
 * provider handler selected by the {@code operation} code.
 */
public final class LegacyFetchSuccessDispatcher implements V2NIMSuccessCallback {

  /**
   * Fixed for the object's lifetime. It decides both the handler and which cast is applied to the
   * result.
   */
  public final int operation;
  /**
   * Passed through untouched as the first argument of whichever handler runs.
   */
  public final FetchCallback callback;

  public LegacyFetchSuccessDispatcher(int operation, FetchCallback callback) {
    this.operation = operation;
    this.callback = callback;
  }

  @Override
  public void onSuccess(Object data) {
    // Each cast must match what the SDK delivers for that request. A Void cast succeeds only for
    // null, so a non-null result of another type throws ClassCastException out of onSuccess before
    // any handler runs.
    switch (operation) {
      case 0:
        LocalConversationProvider.f(callback, (Void) data);
        return;
      case 1:
        // The raw List cast checks only that the result is a List. Element types are not checked
        // here, so a mismatch surfaces later inside the handler.
        LocalConversationProvider.onConversationListFetched(callback, (List) data);
        return;
      case 2:
        LocalConversationProvider.q(callback, (Void) data);
        return;
      case 3:
        LoginProvider.b(callback, (Void) data);
        return;
      case 4:
        LoginProvider.a(callback, (Void) data);
        return;
      case 5:
        SettingProvider.c(callback, (Void) data);
        return;
      case 6:
        SettingProvider.a(callback, (Void) data);
        return;
      case 7:
        StorageProvider.d(callback, (String) data);
        return;
      case 8:
        TeamProvider.S(callback, (List) data);
        return;
      case 9:
        TeamProvider.K(callback, (List) data);
        return;
      case 10:
        TeamProvider.c(callback, (List) data);
        return;
      case 11:
        // Example: code 11 expects a V2NIMCreateTeamResult and hands it to onTeamCreated.
        TeamProvider.onTeamCreated(callback, (V2NIMCreateTeamResult) data);
        return;
      case 12:
        TeamProvider.j(callback, (V2NIMTeam) data);
        return;
      case 13:
        TeamProvider.g(callback, (Void) data);
        return;
      case 14:
        TeamProvider.a(callback, (Void) data);
        return;
      case 15:
        TeamProvider.n(callback, (Void) data);
        return;
      case 16:
        TeamProvider.y(callback, (Void) data);
        return;
      case 17:
        TeamProvider.d(callback, (Void) data);
        return;
      case 18:
        TeamProvider.T(callback, (V2NIMTeam) data);
        return;
      case 19:
        TeamProvider.I(callback, (Void) data);
        return;
      case 20:
        TeamProvider.b(callback, (V2NIMTeamMemberListResult) data);
        return;
      case 21:
        TeamProvider.P(callback, (Void) data);
        return;
      case 22:
        TeamProvider.O(callback, (V2NIMTeam) data);
        return;
      case 23:
        TeamProvider.U(callback, (List) data);
        return;
      case 24:
        TeamProvider.q(callback, (Void) data);
        return;
      case 25:
        TeamProvider.m(callback, (Void) data);
        return;
      case 26:
        TeamProvider.J(callback, (Void) data);
        return;
      case 27:
        TeamProvider.v(callback, (Void) data);
        return;
      case 28:
        TeamProvider.l(callback, (Void) data);
        return;
      // Code 29 and every out-of-range value land here with a Void cast, so a non-null result
      // under an unknown code throws instead of being dropped.
      default:
        TeamProvider.o(callback, (Void) data);
        return;
    }
  }
}

/*
 * Routes a failed SDK request to one static handler in the conversation, login, setting, storage
 * or team provider. The handler is chosen by an integer fixed when the object is built. The stored
 * callback and the SDK error are passed on unchanged. The switch returns right after that one
 * call, so exactly one handler runs per failure. Codes here line up by provider class with the
 * companion success dispatcher, so building both with the same code sends both outcomes to the
 * same provider.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

/**
 * Forwards a {@code V2NIMFailureCallback} error together with its {@link FetchCallback} to the
 * provider handler selected by the {@code operation} code.
 */
public final class LegacyFetchFailureDispatcher implements V2NIMFailureCallback {

  /**
   * Selects the handler. It is final, so one instance always routes to the same branch.
   */
  public final int operation;
  /**
   * Handed to the chosen handler as its first argument. It is stored as given, null included, and
   * never read or checked here.
   */
  public final FetchCallback callback;

  public LegacyFetchFailureDispatcher(int operation, FetchCallback callback) {
    this.operation = operation;
    this.callback = callback;
  }

  @Override
  public void onFailure(V2NIMError err) {
    // Codes 0 to 28 each have their own branch. Every other value, negative or above 28, falls to
    // the default branch.
    switch (operation) {
      case 0:
        LocalConversationProvider.m(callback, err);
        return;
      case 1:
        LocalConversationProvider.onConversationListFailed(callback, err);
        return;
      case 2:
        LocalConversationProvider.n(callback, err);
        return;
      case 3:
        LoginProvider.c(callback, err);
        return;
      case 4:
        LoginProvider.d(callback, err);
        return;
      case 5:
        SettingProvider.d(callback, err);
        return;
      case 6:
        SettingProvider.b(callback, err);
        return;
      case 7:
        StorageProvider.a(callback, err);
        return;
      case 8:
        TeamProvider.i(callback, err);
        return;
      case 9:
        TeamProvider.z(callback, err);
        return;
      case 10:
        TeamProvider.r(callback, err);
        return;
      // Example: code 11 passes the callback and error to onCreateTeamFailed and calls nothing
      // else.
      case 11:
        TeamProvider.onCreateTeamFailed(callback, err);
        return;
      case 12:
        TeamProvider.F(callback, err);
        return;
      case 13:
        TeamProvider.e(callback, err);
        return;
      case 14:
        TeamProvider.t(callback, err);
        return;
      case 15:
        TeamProvider.L(callback, err);
        return;
      case 16:
        TeamProvider.G(callback, err);
        return;
      case 17:
        TeamProvider.H(callback, err);
        return;
      case 18:
        TeamProvider.N(callback, err);
        return;
      case 19:
        TeamProvider.D(callback, err);
        return;
      case 20:
        TeamProvider.h(callback, err);
        return;
      case 21:
        TeamProvider.Q(callback, err);
        return;
      case 22:
        TeamProvider.s(callback, err);
        return;
      case 23:
        TeamProvider.V(callback, err);
        return;
      case 24:
        TeamProvider.A(callback, err);
        return;
      case 25:
        TeamProvider.f(callback, err);
        return;
      case 26:
        TeamProvider.k(callback, err);
        return;
      case 27:
        TeamProvider.E(callback, err);
        return;
      case 28:
        TeamProvider.R(callback, err);
        return;
      // Code 29 and any out-of-range value end here, so a mistyped code still reports through this
      // team handler and does not throw.
      default:
        TeamProvider.C(callback, err);
        return;
    }
  }
}

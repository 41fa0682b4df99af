/*
 * Starts team operations on the IM SDK's team service and turns each answer into a call on a kit
 * FetchCallback. A request such as team creation passes the caller's callback, together with a
 * number, to a pair of dispatcher objects. The service uses that pair as its success and failure
 * listeners. The package-private static handlers, grouped under the dispatcher kind named above
 * each group, each forward one result to Callbacks.success or one error to Callbacks.failure. The
 * class has no fields, so every callback travels with its own request and concurrent requests
 * share nothing here.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import static com.netease.yunxin.kit.corekit.im2.provider.Callbacks.failure;
import static com.netease.yunxin.kit.corekit.im2.provider.Callbacks.success;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.team.V2NIMTeamService;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;
import com.netease.nimlib.sdk.v2.team.params.V2NIMCreateTeamParams;
import com.netease.nimlib.sdk.v2.team.result.V2NIMCreateTeamResult;
import com.netease.nimlib.sdk.v2.team.result.V2NIMTeamMemberListResult;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.List;

/** Hands the IM SDK's answers to the kit callbacks, one handler per operation. */
public final class TeamProvider {

  /** Creates a team owned by the current account, with the invitees as members. */
  public static void createTeam(V2NIMCreateTeamParams params, List<String> inviteeAccountIds,
      FetchCallback<V2NIMCreateTeamResult> callback) {
    // Both listeners get the same number and the same callback, so the answer reaches this one
    // callback whichever side the service answers on. Nothing is returned: the caller sees the
    // created team, or the error, only through that callback.
    NIMClient.getService(V2NIMTeamService.class).createTeam(params, inviteeAccountIds,
        new LegacyFetchSuccessDispatcher(11, callback), new LegacyFetchFailureDispatcher(11, callback));
  }

  // LegacyFetchSuccessDispatcher
  static void S(FetchCallback callback, List data) { success(callback, data); }
  /**
   * These success handlers differ only in the declared type of the data they pass on: a List,
   * Void, a team, a member list result or a create result. The FetchCallback is raw, so the
   * compiler does not match that type against the callback's type argument, and the handler used
   * must carry the type the callback expects.
   */
  static void K(FetchCallback callback, List data) { success(callback, data); }
  static void c(FetchCallback callback, List data) { success(callback, data); }
  /**
   * Its data type, V2NIMCreateTeamResult, is the type that createTeam's callback is declared to
   * receive.
   */
  static void onTeamCreated(FetchCallback callback, V2NIMCreateTeamResult data) { success(callback, data); }
  static void j(FetchCallback callback, V2NIMTeam data) { success(callback, data); }
  /**
   * A Void handler serves an operation that reports completion without a value; a Void reference
   * can only be null, so the callback is told of success with no data.
   */
  static void g(FetchCallback callback, Void data) { success(callback, data); }
  static void a(FetchCallback callback, Void data) { success(callback, data); }
  static void n(FetchCallback callback, Void data) { success(callback, data); }
  static void y(FetchCallback callback, Void data) { success(callback, data); }
  static void d(FetchCallback callback, Void data) { success(callback, data); }
  static void T(FetchCallback callback, V2NIMTeam data) { success(callback, data); }
  static void I(FetchCallback callback, Void data) { success(callback, data); }
  static void b(FetchCallback callback, V2NIMTeamMemberListResult data) { success(callback, data); }
  static void P(FetchCallback callback, Void data) { success(callback, data); }
  static void O(FetchCallback callback, V2NIMTeam data) { success(callback, data); }
  static void U(FetchCallback callback, List data) { success(callback, data); }
  static void q(FetchCallback callback, Void data) { success(callback, data); }
  static void m(FetchCallback callback, Void data) { success(callback, data); }
  static void J(FetchCallback callback, Void data) { success(callback, data); }
  static void v(FetchCallback callback, Void data) { success(callback, data); }
  static void l(FetchCallback callback, Void data) { success(callback, data); }
  static void o(FetchCallback callback, Void data) { success(callback, data); }

  // LegacyFetchFailureDispatcher
  static void i(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  /**
   * Every failure handler has the same signature and hands the SDK's V2NIMError unchanged to
   * Callbacks.failure; none reads its code or description, and they differ only in name.
   */
  static void z(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void r(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void onCreateTeamFailed(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void F(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void e(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void t(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void L(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void G(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void H(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void N(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void D(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void h(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void Q(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void s(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void V(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void A(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void f(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void k(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void E(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void R(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void C(FetchCallback callback, V2NIMError error) { failure(callback, error); }

  // V2FetchSuccessDispatcher
  static void B(FetchCallback callback, V2NIMTeam data) { success(callback, data); }
  /**
   * Handlers for the V2 dispatcher kind forward in the same way as the legacy ones above; they are
   * kept apart only by the dispatcher kind they are listed under.
   */
  static void x(FetchCallback callback, List data) { success(callback, data); }

  // V2FetchFailureDispatcher
  static void w(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  /**
   * The same unchanged error forwarding as the legacy failure handlers.
   */
  static void p(FetchCallback callback, V2NIMError error) { failure(callback, error); }
}

/*
 * Receives answers to message operations from the IM SDK and passes them on. Most handlers forward
 * a value or a V2NIMError to a FetchCallback through Callbacks.success and Callbacks.failure.
 * Progress handlers feed a ProgressFetchCallback, and the handlers that take no callback write the
 * answer to the debug log. Handlers are grouped under the dispatcher kind they belong to and
 * differ only in the declared type of the data they carry. There are no fields, so each call
 * depends only on its arguments.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import static com.netease.yunxin.kit.corekit.im2.provider.Callbacks.failure;
import static com.netease.yunxin.kit.corekit.im2.provider.Callbacks.success;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.message.V2NIMCollection;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.V2NIMP2PMessageReadReceipt;
import com.netease.nimlib.sdk.v2.message.V2NIMTeamMessageReadReceiptDetail;
import com.netease.nimlib.sdk.v2.message.result.V2NIMSendMessageResult;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;
import com.netease.yunxin.kit.corekit.im2.extend.ProgressFetchCallback;

import java.util.List;
import java.util.Map;

/** Hands the IM SDK's answers to the kit callbacks, one handler per operation. */
public final class V2MessageProvider {

  // V2FetchSuccessDispatcher
  static void e(FetchCallback callback, Void data) { success(callback, data); }
  /**
   * The FetchCallback parameter is raw, so the compiler accepts any callback here; the data type
   * declared on each handler is the only thing tying it to the value an operation returns.
   */
  static void g0(FetchCallback callback, String data) { success(callback, data); }
  static void K(FetchCallback callback, V2NIMMessage data) { success(callback, data); }
  static void w(FetchCallback callback, Void data) { success(callback, data); }
  /**
   * A List answer is passed to success as received; this handler does not look at its size or
   * elements, and an empty list goes through like any other.
   */
  static void d0(FetchCallback callback, List data) { success(callback, data); }
  static void d(FetchCallback callback, Void data) { success(callback, data); }
  static void f0(FetchCallback callback, List data) { success(callback, data); }
  static void Z(FetchCallback callback, Void data) { success(callback, data); }
  static void R(FetchCallback callback, List data) { success(callback, data); }
  static void i0(FetchCallback callback, Void data) { success(callback, data); }
  static void F(FetchCallback callback, Void data) { success(callback, data); }
  static void I(FetchCallback callback, Void data) { success(callback, data); }
  static void c0(FetchCallback callback, Void data) { success(callback, data); }
  static void G(FetchCallback callback, Void data) { success(callback, data); }
  static void l0(FetchCallback callback, Map data) { success(callback, data); }
  static void h(FetchCallback callback, List data) { success(callback, data); }
  static void k0(FetchCallback callback, Void data) { success(callback, data); }

  // V2FetchFailureDispatcher
  static void p0(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  /**
   * Failure handlers of this group forward the error unchanged, leaving its code and description
   * to the callback.
   */
  static void e0(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void H(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void g(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void q0(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void x(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void a0(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void u(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void h0(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void S(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void P(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void n0(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void D(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void X(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void t0(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void b0(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void p(FetchCallback callback, V2NIMError error) { failure(callback, error); }

  // V2MixedFetchSuccessDispatcher
  static void L(FetchCallback callback, V2NIMMessage data) { success(callback, data); }
  /**
   * The mixed dispatcher's handlers carry varied result types: a message, an Integer count, lists,
   * collections, read receipts, or no value for Void.
   */
  static void M(FetchCallback callback, Integer data) { success(callback, data); }
  static void r(FetchCallback callback, List data) { success(callback, data); }
  static void f(FetchCallback callback, List data) { success(callback, data); }
  static void k(FetchCallback callback, V2NIMCollection data) { success(callback, data); }
  static void o0(FetchCallback callback, V2NIMCollection data) { success(callback, data); }
  static void W(FetchCallback callback, Void data) { success(callback, data); }
  static void t(FetchCallback callback, V2NIMP2PMessageReadReceipt data) { success(callback, data); }
  static void A(FetchCallback callback, Void data) { success(callback, data); }
  static void v(FetchCallback callback, V2NIMTeamMessageReadReceiptDetail data) { success(callback, data); }
  static void n(FetchCallback callback, Void data) { success(callback, data); }
  static void o(FetchCallback callback, List data) { success(callback, data); }
  static void V(FetchCallback callback, Void data) { success(callback, data); }

  // V2MixedFetchFailureDispatcher
  static void j(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  /**
   * Mixed failure handlers forward the SDK error unchanged, like the plain V2 ones.
   */
  static void i(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void Q(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void s(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void O(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void c(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void J(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void E(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void T(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void s0(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void a(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void j0(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void B(FetchCallback callback, V2NIMError error) { failure(callback, error); }

  // ProgressSuccessDispatcher
  static void l(ProgressFetchCallback callback, V2NIMSendMessageResult data) { success(callback, data); }
  /**
   * A send result goes to a ProgressFetchCallback through the same Callbacks.success used for
   * plain callbacks, so that method must accept this callback type as well.
   */
  static void z(ProgressFetchCallback callback, V2NIMSendMessageResult data) { success(callback, data); }

  // ProgressFailureDispatcher
  static void r0(ProgressFetchCallback callback, V2NIMError error) { failure(callback, error); }
  /**
   * Errors of a progress request take the same route, through Callbacks.failure.
   */
  static void m(ProgressFetchCallback callback, V2NIMError error) { failure(callback, error); }

  // ProgressUpdateDispatcher
  static void N(ProgressFetchCallback callback, int progress) { callback.onProgress(progress); }
  /**
   * Progress, unlike results and errors, goes straight to onProgress without passing through
   * Callbacks; the int is passed as received, with no range check.
   */
  static void Y(ProgressFetchCallback callback, int progress) { callback.onProgress(progress); }

  // V2ListSuccessDispatcher and V2ErrorDispatcher: requests made without a callback, whose answer
  // is only logged.
  static void m0(List list) { log("m0", list); }
  /**
   * These handlers have no callback to answer: each logs the list it got, tagged with its own
   * method name, so the log shows which handler ran.
   */
  static void b(List list) { log("b", list); }
  static void C(List list) { log("C", list); }

  /**
   * Without a callback, only the error's description is logged, not its code. The error must not
   * be null, or getDesc throws a NullPointerException before anything is logged.
   */
  static void U(V2NIMError error) { log("U", error.getDesc()); }
  static void y(V2NIMError error) { log("y", error.getDesc()); }
  static void q(V2NIMError error) { log("q", error.getDesc()); }

  /**
   * Writes one debug line under the class name. String.valueOf turns a null answer into the text
   * null instead of throwing, so a null list is logged rather than failing the call.
   */
  private static void log(String operation, Object answer) {
    ALog.d("V2MessageProvider", operation, String.valueOf(answer));
  }
}

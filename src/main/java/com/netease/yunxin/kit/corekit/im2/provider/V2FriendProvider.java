/*
 * Starts friend queries on the IM SDK's friend service and hands each answer to a kit
 * FetchCallback. Each public query builds a V2 success dispatcher and a V2 failure dispatcher from
 * one number and the caller's callback, and gives both to the service as its listeners. The
 * package-private static handlers each forward one value to Callbacks.success or one error to
 * Callbacks.failure. Nothing is stored between calls.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import static com.netease.yunxin.kit.corekit.im2.provider.Callbacks.failure;
import static com.netease.yunxin.kit.corekit.im2.provider.Callbacks.success;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.friend.V2NIMFriend;
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendService;
import com.netease.nimlib.sdk.v2.friend.result.V2NIMFriendAddApplicationResult;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.List;
import java.util.Map;

/** Hands the IM SDK's answers to the kit callbacks, one handler per operation. */
public final class V2FriendProvider {

  /** The signed-in account's friends. */
  public static void getFriendList(FetchCallback<List<V2NIMFriend>> callback) {
    // Both dispatchers get number 5 and the same callback; the friend list reaches the caller only
    // through that callback, never as a return value.
    NIMClient.getService(V2NIMFriendService.class).getFriendList(
        new V2FetchSuccessDispatcher(5, callback), new V2FetchFailureDispatcher(5, callback));
  }

  /** How many friend applications the signed-in account has not read. */
  public static void getAddApplicationUnreadCount(FetchCallback<Integer> callback) {
    // Same pattern as getFriendList with its own number, and with a callback typed for an Integer,
    // so the value delivered on success must be an Integer count.
    NIMClient.getService(V2NIMFriendService.class).getAddApplicationUnreadCount(
        new V2FetchSuccessDispatcher(9, callback), new V2FetchFailureDispatcher(9, callback));
  }

  // V2FetchSuccessDispatcher
  static void b(FetchCallback callback, Void data) { success(callback, data); }
  /**
   * Void handlers report completion with no value; the data they forward can only be null.
   */
  static void h(FetchCallback callback, Void data) { success(callback, data); }
  static void t(FetchCallback callback, Void data) { success(callback, data); }
  static void onFriendListFetched(FetchCallback callback, List data) { success(callback, data); }
  static void p(FetchCallback callback, Void data) { success(callback, data); }
  static void l(FetchCallback callback, List data) { success(callback, data); }
  static void o(FetchCallback callback, Void data) { success(callback, data); }
  static void onApplicationUnreadCountFetched(FetchCallback callback, Integer data) { success(callback, data); }
  /**
   * A Map result goes to the callback as one object; its keys and values are not read or checked
   * here.
   */
  static void s(FetchCallback callback, Map data) { success(callback, data); }
  static void g(FetchCallback callback, Void data) { success(callback, data); }
  static void c(FetchCallback callback, V2NIMFriendAddApplicationResult data) { success(callback, data); }

  // V2FetchFailureDispatcher
  static void r(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  /**
   * All failure handlers forward the SDK error unchanged; none inspects its code or description.
   */
  static void e(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void m(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void onFriendListFailed(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void v(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void q(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void j(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void onApplicationUnreadCountFailed(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void u(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void d(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void n(FetchCallback callback, V2NIMError error) { failure(callback, error); }
}

/*
 * Fetches user profiles from the IM SDK's user service and hands the answer to a kit
 * FetchCallback. getUserInfo gives the service a mixed success dispatcher and a mixed failure
 * dispatcher, both built from one number and the caller's callback. The static handlers each
 * forward one value to Callbacks.success or one error to Callbacks.failure, and no state is kept.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import static com.netease.yunxin.kit.corekit.im2.provider.Callbacks.failure;
import static com.netease.yunxin.kit.corekit.im2.provider.Callbacks.success;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.user.V2NIMUser;
import com.netease.nimlib.sdk.v2.user.V2NIMUserService;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.List;

/** Hands the IM SDK's answers to the kit callbacks, one handler per operation. */
public final class V2UserInfoProvider {

  /** Fetches the users with these accounts from the IM server. */
  public static void getUserInfo(List<String> accountIds, FetchCallback<List<V2NIMUser>> callback) {
    // The account list goes to getUserList as given: it is not checked here for null or emptiness,
    // and duplicates are not removed, so what comes back for such input is up to the service.
    NIMClient.getService(V2NIMUserService.class).getUserList(accountIds,
        new V2MixedFetchSuccessDispatcher(14, callback), new V2MixedFetchFailureDispatcher(14, callback));
  }

  // V2MixedFetchSuccessDispatcher
  static void onUserListFetched(FetchCallback callback, List data) { success(callback, data); }
  /**
   * Handlers that take a List pass it on whole; those taking Void signal completion with a null
   * value.
   */
  static void c(FetchCallback callback, List data) { success(callback, data); }
  static void h(FetchCallback callback, Void data) { success(callback, data); }
  static void l(FetchCallback callback, Void data) { success(callback, data); }
  static void i(FetchCallback callback, Void data) { success(callback, data); }
  static void b(FetchCallback callback, List data) { success(callback, data); }

  // V2MixedFetchFailureDispatcher
  static void onUserListFailed(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  /**
   * Each failure handler forwards the SDK error unchanged.
   */
  static void f(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void a(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void k(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void d(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void j(FetchCallback callback, V2NIMError error) { failure(callback, error); }
}

/*
 * Asks the IM SDK's local conversation service for the stored list and routes its answer through
 * the two dispatchers to the caller's FetchCallback. The static handlers below each forward one
 * kind of answer through Callbacks: the success ones pass the data unchanged, and the failure ones
 * pass the error split into code and description.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import static com.netease.yunxin.kit.corekit.im2.provider.Callbacks.failure;
import static com.netease.yunxin.kit.corekit.im2.provider.Callbacks.success;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.conversation.V2NIMLocalConversationService;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.List;

/** Hands the IM SDK's answers to the kit callbacks, one handler per operation. */
public final class LocalConversationProvider {

  /** The conversations kept on this device. */
  public static void getConversationList(FetchCallback<List<V2NIMLocalConversation>> callback) {
    // Both dispatchers wrap the same callback, so either outcome reaches the one caller.
    NIMClient.getService(V2NIMLocalConversationService.class).getConversationList(
        new LegacyFetchSuccessDispatcher(1, callback), new LegacyFetchFailureDispatcher(1, callback));
  }

  // LegacyFetchSuccessDispatcher
  static void f(FetchCallback callback, Void data) { success(callback, data); }
  static void onConversationListFetched(FetchCallback callback, List data) { success(callback, data); }
  /**
   * Void data is always null, so the callback's onSuccess receives null.
   */
  static void q(FetchCallback callback, Void data) { success(callback, data); }

  // LegacyFetchFailureDispatcher
  static void m(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void onConversationListFailed(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void n(FetchCallback callback, V2NIMError error) { failure(callback, error); }
}

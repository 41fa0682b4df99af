package com.netease.yunxin.kit.corekit.im2.provider;

import static com.netease.yunxin.kit.corekit.im2.provider.Callbacks.failure;
import static com.netease.yunxin.kit.corekit.im2.provider.Callbacks.success;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.List;

/** Hands the IM SDK's answers to the kit callbacks, one handler per operation. */
public final class LocalConversationProvider {

  // LegacyFetchSuccessDispatcher
  static void f(FetchCallback callback, Void data) { success(callback, data); }
  static void i(FetchCallback callback, List data) { success(callback, data); }
  static void q(FetchCallback callback, Void data) { success(callback, data); }

  // LegacyFetchFailureDispatcher
  static void m(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void t(FetchCallback callback, V2NIMError error) { failure(callback, error); }
  static void n(FetchCallback callback, V2NIMError error) { failure(callback, error); }
}

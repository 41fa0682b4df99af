package com.netease.yunxin.kit.corekit.im2.provider;

import static com.netease.yunxin.kit.corekit.im2.provider.Callbacks.failure;
import static com.netease.yunxin.kit.corekit.im2.provider.Callbacks.success;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

/** Hands the IM SDK's answers to the kit callbacks, one handler per operation. */
public final class V2NotificationProvider {

  // V2MixedFetchSuccessDispatcher
  static void a(FetchCallback callback, Void data) { success(callback, data); }

  // V2MixedFetchFailureDispatcher
  static void b(FetchCallback callback, V2NIMError error) { failure(callback, error); }
}

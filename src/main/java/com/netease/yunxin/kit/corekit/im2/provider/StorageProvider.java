package com.netease.yunxin.kit.corekit.im2.provider;

import static com.netease.yunxin.kit.corekit.im2.provider.Callbacks.failure;
import static com.netease.yunxin.kit.corekit.im2.provider.Callbacks.success;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;
import com.netease.yunxin.kit.corekit.im2.extend.ProgressFetchCallback;

/** Hands the IM SDK's answers to the kit callbacks, one handler per operation. */
public final class StorageProvider {

  // LegacyFetchSuccessDispatcher
  static void d(FetchCallback callback, String data) { success(callback, data); }

  // LegacyFetchFailureDispatcher
  static void a(FetchCallback callback, V2NIMError error) { failure(callback, error); }

  // ProgressSuccessDispatcher
  static void e(ProgressFetchCallback callback, String data) { success(callback, data); }

  // ProgressFailureDispatcher
  static void c(ProgressFetchCallback callback, V2NIMError error) { failure(callback, error); }

  // ProgressUpdateDispatcher
  static void b(ProgressFetchCallback callback, int progress) { callback.onProgress(progress); }
}

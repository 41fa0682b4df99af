/*
 * Static wrappers over the IM SDK's login service that adapt its success and error lambdas to a
 * FetchCallback.
 */
package com.netease.yunxin.kit.corekit.im2;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginOption;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginService;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

/** Entry point of the IM kit. */
public class IMKitClient {

  /** The logged-in account, or null. */
  public static String account() {
    return NIMClient.getCurrentAccount();
  }

  /** Logs the account into the IM server with its token. */
  public static void login(String account, String token, FetchCallback<Void> callback) {
    // Uses default login options. The callback must not be null, since callback::onSuccess throws
    // at once on a null receiver.
    NIMClient.getService(V2NIMLoginService.class).login(account, token, new V2NIMLoginOption(),
        callback::onSuccess, error -> callback.onError(error.getCode(), error.getDesc()));
  }

  /** Logs the current account out of the IM server. */
  public static void logout(FetchCallback<Void> callback) {
    // Errors reach onError as the SDK error's code and description.
    NIMClient.getService(V2NIMLoginService.class).logout(callback::onSuccess,
        error -> callback.onError(error.getCode(), error.getDesc()));
  }
}

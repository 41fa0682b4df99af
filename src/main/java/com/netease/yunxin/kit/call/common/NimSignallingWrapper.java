/*
 * Each public method forwards its arguments unchanged to the same-named method of
 * V2NIMSignallingService. success and failure turn the SDK's two callbacks into one Callback,
 * whatever type the operation returns. Listeners are added and removed directly on the service,
 * with no bookkeeping here. The class holds no state, and the service is looked up anew on every
 * call.
 */
package com.netease.yunxin.kit.call.common;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.avsignalling.V2NIMSignallingListener;
import com.netease.nimlib.sdk.v2.avsignalling.V2NIMSignallingService;
import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingChannelType;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingChannelInfo;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingAcceptInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCallParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCallSetupParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCancelInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingJoinParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingRejectInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.result.V2NIMSignallingCallResult;
import com.netease.nimlib.sdk.v2.avsignalling.result.V2NIMSignallingCallSetupResult;
import com.netease.nimlib.sdk.v2.avsignalling.result.V2NIMSignallingJoinResult;
import com.netease.yunxin.kit.call.common.callback.Callback;

/**
 * The call kit's one way to the IM SDK's signalling service. Each request answers its callback once:
 * code 200 with the result on success, otherwise the SDK's error code and description.
 */
public final class NimSignallingWrapper {
  /**
   * Operations that return Void also report this code on success, with a null result.
   */
  private static final int CODE_SUCCESS = 200;

  /**
   * No instances; every member is static.
   */
  private NimSignallingWrapper() {}

  /**
   * Fetched from NIMClient on each use rather than cached.
   */
  private static V2NIMSignallingService service() {
    return NIMClient.getService(V2NIMSignallingService.class);
  }

  private static <T> V2NIMSuccessCallback<T> success(Callback<T> callback) {
    // msg is null on success. For the Callback<Void> methods the result is null too, so those
    // callers must test the code. Example: acceptInvite succeeding gives onResult(200, null,
    // null).
    return result -> callback.onResult(CODE_SUCCESS, null, result);
  }

  private static V2NIMFailureCallback failure(Callback<?> callback) {
    // The error's code and desc become code and msg, and the result is null, so a failed call
    // never hands back partial data.
    return error -> callback.onResult(error.getCode(), error.getDesc(), null);
  }

  /**
   * The same listener object must later be passed to removeSignallingListener to stop its events.
   */
  public static void addSignallingListener(V2NIMSignallingListener listener) {
    service().addSignallingListener(listener);
  }

  public static void removeSignallingListener(V2NIMSignallingListener listener) {
    service().removeSignallingListener(listener);
  }

  /**
   * call and callSetup hand back the SDK's result object; most room and invite operations here
   * return Void.
   */
  public static void call(V2NIMSignallingCallParams params, Callback<V2NIMSignallingCallResult> callback) {
    service().call(params, success(callback), failure(callback));
  }

  public static void callSetup(V2NIMSignallingCallSetupParams params,
      Callback<V2NIMSignallingCallSetupResult> callback) {
    service().callSetup(params, success(callback), failure(callback));
  }

  public static void acceptInvite(V2NIMSignallingAcceptInviteParams params, Callback<Void> callback) {
    service().acceptInvite(params, success(callback), failure(callback));
  }

  public static void rejectInvite(V2NIMSignallingRejectInviteParams params, Callback<Void> callback) {
    service().rejectInvite(params, success(callback), failure(callback));
  }

  public static void cancelInvite(V2NIMSignallingCancelInviteParams params, Callback<Void> callback) {
    service().cancelInvite(params, success(callback), failure(callback));
  }

  public static void closeRoom(String channelId, boolean offlineEnabled, String extension,
      Callback<Void> callback) {
    service().closeRoom(channelId, offlineEnabled, extension, success(callback), failure(callback));
  }

  public static void sendControl(String channelId, String accId, String controlData, Callback<Void> callback) {
    service().sendControl(channelId, accId, controlData, success(callback), failure(callback));
  }

  public static void createRoom(V2NIMSignallingChannelType type, String channelName, String extension,
      Callback<V2NIMSignallingChannelInfo> callback) {
    service().createRoom(type, channelName, extension, success(callback), failure(callback));
  }

  public static void invite(V2NIMSignallingInviteParams params, Callback<Void> callback) {
    service().invite(params, success(callback), failure(callback));
  }

  public static void joinRoom(V2NIMSignallingJoinParams params, Callback<V2NIMSignallingJoinResult> callback) {
    service().joinRoom(params, success(callback), failure(callback));
  }

  public static void leaveRoom(String channelId, boolean offlineEnabled, String extension,
      Callback<Void> callback) {
    service().leaveRoom(channelId, offlineEnabled, extension, success(callback), failure(callback));
  }
}

package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.nertc.sdk.NERtcCallbackEx;
import com.netease.lava.nertc.sdk.NERtcUserJoinExtraInfo;
import com.netease.lava.nertc.sdk.NERtcUserLeaveExtraInfo;
import com.netease.yunxin.lite.model.LiteSDKAudioVolumeInfo;
import java.nio.ByteBuffer;
import java.util.function.Consumer;

/**
 * The engine's event sink for one registered callback. The event tasks of this package run the
 * statics below on the callback's thread: those given a callback hand the event to it, those given
 * the sink hand it to the sink's callback (events of the extended callback only when it is one).
 */
public final class NERtcSinkWrapper {
  /** An event task of the report path; it runs through reportEvent. */
  public interface ReportNotifyTask {
    void reportEvent();
  }

  private final NERtcCallback callback;

  public NERtcSinkWrapper(NERtcCallback callback) {
    this.callback = callback;
  }

  private void base(Consumer<NERtcCallback> event) {
    if (callback != null) {
      event.accept(callback);
    }
  }

  private void ex(Consumer<NERtcCallbackEx> event) {
    if (callback instanceof NERtcCallbackEx) {
      event.accept((NERtcCallbackEx) callback);
    }
  }

  // Events handed to the given callback.

  static void notifyStateCase1(NERtcCallbackEx cb) {
    cb.onReconnectingSucceeded();
  }

  static void notifyStateCase2(NERtcCallbackEx cb) {
    cb.onConnectionLost();
  }

  static void notifyStateCase3(NERtcCallbackEx cb) {
    cb.onLocalAudioStarted();
  }

  static void notifyStateCase4(NERtcCallbackEx cb) {
    cb.onLocalAudioStopped();
  }

  static void notifyStateCase5(NERtcCallbackEx cb) {
    cb.onLocalVideoStarted();
  }

  static void notifyStateCase6(NERtcCallbackEx cb) {
    cb.onLocalVideoStopped();
  }

  static void notifyStateCase7(NERtcCallbackEx cb) {
    cb.onFirstLocalAudioFrameSent();
  }

  static void notifyStateCase8(NERtcCallbackEx cb) {
    cb.onFirstLocalVideoFrameSent();
  }

  static void notifyStateCase9(NERtcCallbackEx cb) {
    cb.onAudioMixingFinished();
  }

  static void notifyStateCase10(NERtcCallbackEx cb) {
    cb.onAudioRecordingFinished();
  }

  static void notifyStateCase11(NERtcCallbackEx cb) {
    cb.onScreenCaptureStarted();
  }

  static void notifyStateCase12(NERtcCallbackEx cb) {
    cb.onScreenCaptureStopped();
  }

  static void notifyStateCase13(NERtcCallbackEx cb) {
    cb.onCameraOpened();
  }

  static void notifyStateCase14(NERtcCallbackEx cb) {
    cb.onCameraClosed();
  }

  static void notifyStateCase15(NERtcCallbackEx cb) {
    cb.onAsrCaptionStarted();
  }

  static void notifyStateCase16(NERtcCallbackEx cb) {
    cb.onAsrCaptionStopped();
  }

  static void notifyIntCase0(NERtcCallbackEx cb, int code) {
    cb.onError(code);
  }

  static void notifyIntCase1(NERtcCallbackEx cb, int code) {
    cb.onWarning(code);
  }

  static void notifyIntCase2(NERtcCallbackEx cb, int type) {
    cb.onConnectionTypeChanged(type);
  }

  static void notifyIntCase3(NERtcCallbackEx cb, int device) {
    cb.onAudioDeviceChanged(device);
  }

  static void notifyIntCase4(NERtcCallbackEx cb, int effectId) {
    cb.onAudioEffectFinished(effectId);
  }

  static void notifyIntCase5(NERtcCallbackEx cb, int volume) {
    cb.onLocalAudioVolumeIndication(volume);
  }

  static void notifyIntCase6(NERtcCallbackEx cb, int quality) {
    cb.onLastmileQuality(quality);
  }

  static void notifyIntCase7(NERtcCallbackEx cb, int reason) {
    cb.onAudioMixingStateChanged(reason);
  }

  static void notifyIntCase8(NERtcCallbackEx cb, int state) {
    cb.onLocalVideoStateChanged(state);
  }

  static void notifyIntCase9(NERtcCallbackEx cb, int state) {
    cb.onLocalAudioStateChanged(state);
  }

  static void B0(NERtcCallback cb, int result) {
    cb.onLeaveChannel(result);
  }

  static void X(NERtcCallback cb, int reason) {
    cb.onDisconnect(reason);
  }

  static void notifyIntFlagCase0(NERtcCallbackEx cb, int device, boolean ok) {
    cb.onAudioDeviceStateChanged(device, ok);
  }

  static void notifyIntFlagCase1(NERtcCallbackEx cb, int device, boolean ok) {
    cb.onVideoDeviceStateChanged(device, ok);
  }

  static void f(NERtcCallbackEx cb, int state, int reason) {
    cb.onConnectionStateChanged(state, reason);
  }

  static void W(NERtcCallbackEx cb, int state, int reason) {
    cb.onMediaRelayStateChanged(state, reason);
  }

  static void notifyIntPairCase0(NERtcCallbackEx cb, int state, int code) {
    cb.onAsrCaptionStateChanged(state, code);
  }

  static void notifyIntPairCase1(NERtcCallbackEx cb, int state, int code) {
    cb.onLocalRecorderStateChanged(state, code);
  }

  static void D1(NERtcCallback cb, int oldRole, int newRole) {
    cb.onClientRoleChange(oldRole, newRole);
  }

  static void notifyQuadIntCase0(NERtcCallbackEx cb, int l, int t, int r, int b) {
    cb.onCameraFocusChanged(l, t, r, b);
  }

  static void notifyQuadIntCase1(NERtcCallbackEx cb, int l, int t, int r, int b) {
    cb.onCameraExposureChanged(l, t, r, b);
  }

  static void notifyIntTextCase0(NERtcCallbackEx cb, int code, String taskId) {
    cb.onLocalRecorderError(code, taskId);
  }

  static void notifyIntTextCase1(NERtcCallbackEx cb, int event, String channel) {
    cb.onMediaRelayReceiveEvent(event, channel);
  }

  static void B(NERtcCallbackEx cb, int state, int code, String url) {
    cb.onPushStreamStateChanged(state, code, url);
  }

  static void c0(NERtcCallbackEx cb, int event, int code, String url) {
    cb.onCdnStreamEvent(event, code, url);
  }

  static void w0(NERtcCallbackEx cb, String taskId, int code, String url) {
    cb.onLiveStreamTaskAdded(taskId, code, url);
  }

  static void y0(NERtcCallbackEx cb, String taskId, int code, String url) {
    cb.onLiveStreamTaskUpdated(taskId, code, url);
  }

  static void notifyTextIntLong(NERtcCallbackEx cb, String api, int code, long elapsed) {
    cb.onApiCallExecuted(api, code, elapsed);
  }

  static void P0(NERtcCallbackEx cb, long uid) {
    cb.onUserVideoStop(uid);
  }

  static void o0(NERtcCallbackEx cb, long uid) {
    cb.onFirstAudioDataReceived(uid);
  }

  static void l0(NERtcCallbackEx cb, long uid) {
    cb.onFirstVideoDataReceived(uid);
  }

  static void m(NERtcCallbackEx cb, long uid) {
    cb.onFirstAudioFrameDecoded(uid);
  }

  static void E(NERtcCallbackEx cb, long uid) {
    cb.onUserSubStreamVideoStop(uid);
  }

  static void M0(NERtcCallbackEx cb, long uid) {
    cb.onUserSubStreamAudioStart(uid);
  }

  static void e1(NERtcCallbackEx cb, long uid) {
    cb.onUserSubStreamAudioStop(uid);
  }

  static void Q(NERtcCallback cb, long uid) {
    cb.onUserAudioStart(uid);
  }

  static void H(NERtcCallback cb, long uid) {
    cb.onUserAudioStop(uid);
  }

  static void s0(NERtcCallback cb, long uid, int maxProfile) {
    cb.onUserVideoStart(uid, maxProfile);
  }

  static void V(int maxProfile, NERtcCallbackEx cb, long uid) {
    cb.onUserSubStreamVideoStart(uid, maxProfile);
  }

  static void S(int maxProfile, NERtcCallbackEx cb, long uid) {
    cb.onUserVideoProfileUpdate(uid, maxProfile);
  }

  static void Z0(int quality, NERtcCallbackEx cb, long uid) {
    cb.onUserNetworkQuality(uid, quality);
  }

  static void notifyLongPair(NERtcCallbackEx cb, long position, long duration) {
    cb.onAudioMixingProgress(position, duration);
  }

  static void notifyIntTripleLong(NERtcCallback cb, int result, long channelId, long elapsed, long uid) {
    cb.onJoinChannel(result, channelId, elapsed, uid);
  }

  static void y(NERtcCallbackEx cb, long uid, String message) {
    cb.onRecvSEIMsg(uid, message);
  }

  static void C(NERtcCallbackEx cb, String text, String translated) {
    cb.onAsrCaptionResult(text, translated);
  }

  static void U0(NERtcCallbackEx cb, boolean fallback, boolean mainStream) {
    cb.onLocalPublishFallbackToAudioOnly(fallback, mainStream);
  }

  static void a1(NERtcCallbackEx cb, long uid, ByteBuffer data, long size) {
    cb.onUserDataReceiveMessage(uid, data, size);
  }

  static void S0(NERtcCallbackEx cb, LiteSDKAudioVolumeInfo[] volumes, long totalVolume) {
    cb.onRemoteAudioVolumeIndication(volumes, totalVolume);
  }

  static void j1(NERtcCallback cb, long uid, NERtcUserJoinExtraInfo info) {
    cb.onUserJoined(uid, info);
  }

  static void notifyUserLeave(NERtcCallback cb, long uid, int reason, NERtcUserLeaveExtraInfo info) {
    cb.onUserLeave(uid, reason, info);
  }

  // Events handed to the given callback from the sink's side.

  static void V0(NERtcSinkWrapper sink, NERtcCallback cb, long uid, int streamType, boolean subscribed, int code) {
    cb.onUserSubscribeState(uid, streamType, subscribed, code);
  }

  static void u(int streamType, int code, long uid, NERtcSinkWrapper sink, NERtcCallbackEx cb, boolean subscribed) {
    cb.onUserVideoSubscribe(uid, streamType, code, subscribed);
  }

  static void O(int streamType, int code, long uid, NERtcSinkWrapper sink, NERtcCallbackEx cb, boolean subscribed) {
    cb.onUserAudioSubscribe(uid, streamType, code, subscribed);
  }

  static void e0(NERtcSinkWrapper sink, int streamType, NERtcCallbackEx cb, long uid, int width, int height) {
    cb.onVideoFrameSizeChanged(uid, streamType, width, height);
  }

  static void C1(NERtcSinkWrapper sink, int streamType, NERtcCallbackEx cb, long uid, int width, int height) {
    cb.onFirstVideoFrameRendered(uid, streamType, width, height);
  }

  static void K(NERtcSinkWrapper sink, NERtcCallbackEx cb, int width, int height) {
    cb.onLocalVideoFrameSizeChanged(width, height);
  }

  static void T0(NERtcSinkWrapper sink, NERtcCallbackEx cb, int width, int height) {
    cb.onScreenCaptureSizeChanged(width, height);
  }

  static void handleCallbackLongCase0(NERtcSinkWrapper sink, int volume, NERtcCallbackEx cb, long uid) {
    cb.onUserAudioVolume(uid, volume);
  }

  static void handleCallbackLongCase1(NERtcSinkWrapper sink, int delay, NERtcCallbackEx cb, long uid) {
    cb.onUserNetworkDelay(uid, delay);
  }

  // Events handed to the sink's callback.

  static void reportIntTripleLong(NERtcSinkWrapper sink, int result, long channelId, long elapsed, long uid) {
    sink.base(cb -> cb.onJoinChannel(result, channelId, elapsed, uid));
  }

  static void reportIntPair(NERtcSinkWrapper sink, int oldRole, int newRole) {
    sink.base(cb -> cb.onClientRoleChange(oldRole, newRole));
  }

  static void t0(NERtcSinkWrapper sink, int result) {
    sink.base(cb -> cb.onLeaveChannel(result));
  }

  static void O0(NERtcSinkWrapper sink, int reason) {
    sink.base(cb -> cb.onDisconnect(reason));
  }

  static void A(NERtcSinkWrapper sink, int code) {
    sink.ex(cb -> cb.onError(code));
  }

  static void b0(NERtcSinkWrapper sink, int code) {
    sink.ex(cb -> cb.onWarning(code));
  }

  static void g1(NERtcSinkWrapper sink, int type) {
    sink.ex(cb -> cb.onConnectionTypeChanged(type));
  }

  static void l(NERtcSinkWrapper sink, int state, int reason) {
    sink.ex(cb -> cb.onConnectionStateChanged(state, reason));
  }

  static void L(NERtcSinkWrapper sink, int state, int reason) {
    sink.ex(cb -> cb.onMediaRelayStateChanged(state, reason));
  }

  static void m0(NERtcSinkWrapper sink, int state, int code, String url) {
    sink.ex(cb -> cb.onPushStreamStateChanged(state, code, url));
  }

  static void v0(NERtcSinkWrapper sink, int device, boolean ok) {
    sink.ex(cb -> cb.onAudioDeviceStateChanged(device, ok));
  }

  static void G(NERtcSinkWrapper sink, int device, boolean ok) {
    sink.ex(cb -> cb.onVideoDeviceStateChanged(device, ok));
  }

  static void n0(NERtcSinkWrapper sink, boolean fallback, boolean mainStream) {
    sink.ex(cb -> cb.onLocalPublishFallbackToAudioOnly(fallback, mainStream));
  }

  static void o1(NERtcSinkWrapper sink, long uid) {
    sink.base(cb -> cb.onUserAudioStart(uid));
  }

  static void w1(NERtcSinkWrapper sink, long uid) {
    sink.base(cb -> cb.onUserAudioStop(uid));
  }

  static void i(NERtcSinkWrapper sink, long uid) {
    sink.ex(cb -> cb.onUserVideoStop(uid));
  }

  static void h0(NERtcSinkWrapper sink, long uid) {
    sink.ex(cb -> cb.onFirstAudioDataReceived(uid));
  }

  static void u0(NERtcSinkWrapper sink, long uid) {
    sink.ex(cb -> cb.onFirstVideoDataReceived(uid));
  }

  static void j0(NERtcSinkWrapper sink, long uid) {
    sink.ex(cb -> cb.onFirstAudioFrameDecoded(uid));
  }

  static void k1(NERtcSinkWrapper sink, long uid) {
    sink.ex(cb -> cb.onUserSubStreamVideoStop(uid));
  }

  static void Y0(NERtcSinkWrapper sink, long uid) {
    sink.ex(cb -> cb.onUserSubStreamAudioStart(uid));
  }

  static void t1(int maxProfile, long uid, NERtcSinkWrapper sink) {
    sink.base(cb -> cb.onUserVideoStart(uid, maxProfile));
  }

  static void e(int maxProfile, long uid, NERtcSinkWrapper sink) {
    sink.ex(cb -> cb.onUserSubStreamVideoStart(uid, maxProfile));
  }

  static void A1(int maxProfile, long uid, NERtcSinkWrapper sink) {
    sink.ex(cb -> cb.onUserVideoProfileUpdate(uid, maxProfile));
  }

  static void R(int quality, long uid, NERtcSinkWrapper sink) {
    sink.ex(cb -> cb.onUserNetworkQuality(uid, quality));
  }

  static void v(int volume, long uid, NERtcSinkWrapper sink) {
    sink.ex(cb -> cb.onUserAudioVolume(uid, volume));
  }

  static void a(int streamType, long uid, NERtcSinkWrapper sink, boolean muted) {
    sink.ex(cb -> cb.onUserAudioMute(streamType, uid, muted));
  }

  static void u1(int streamType, long uid, NERtcSinkWrapper sink, boolean muted) {
    sink.ex(cb -> cb.onUserVideoMute(streamType, uid, muted));
  }

  static void f1(int streamType, long uid, NERtcSinkWrapper sink, boolean fallback) {
    sink.ex(cb -> cb.onRemoteSubscribeFallbackToAudioOnly(uid, fallback, streamType));
  }
  static void i1(int streamType, long uid, NERtcSinkWrapper sink, boolean enabled) {
    sink.ex(cb -> cb.onUserVideoEnabled(streamType, uid, enabled));
  }

  static void j(int streamType, int code, long uid, NERtcSinkWrapper sink, boolean subscribed) {
    sink.ex(cb -> cb.onUserVideoSubscribe(uid, streamType, code, subscribed));
  }

  static void R0(int streamType, int code, long uid, NERtcSinkWrapper sink, boolean subscribed) {
    sink.ex(cb -> cb.onUserAudioSubscribe(uid, streamType, code, subscribed));
  }

  static void m1(int streamType, int code, long uid, NERtcSinkWrapper sink, boolean subscribed) {
    sink.base(cb -> cb.onUserSubscribeState(uid, streamType, subscribed, code));
  }

  static void handleLongPairCase0(NERtcSinkWrapper sink, long position, long duration) {
    sink.ex(cb -> cb.onAudioMixingProgress(position, duration));
  }

  static void handleLongPairCase1(NERtcSinkWrapper sink, long position, long duration) {
    sink.ex(cb -> cb.onAudioEffectProgress(position, duration));
  }

  static void notifyTextCase0(NERtcSinkWrapper sink, String taskId, int code, String url) {
    sink.ex(cb -> cb.onLiveStreamTaskAdded(taskId, code, url));
  }

  static void notifyTextCase1(NERtcSinkWrapper sink, String taskId, int code, String url) {
    sink.ex(cb -> cb.onLiveStreamTaskUpdated(taskId, code, url));
  }

  static void o(NERtcSinkWrapper sink, long uid, ByteBuffer data, long size) {
    sink.ex(cb -> cb.onUserDataReceiveMessage(uid, data, size));
  }

  static void h(NERtcSinkWrapper sink, long uid, String message) {
    sink.ex(cb -> cb.onRecvSEIMsg(uid, message));
  }

  static void b(NERtcSinkWrapper sink, String text, String translated) {
    sink.ex(cb -> cb.onAsrCaptionResult(text, translated));
  }

  static void s(NERtcSinkWrapper sink, LiteSDKAudioVolumeInfo[] volumes, long totalVolume) {
    sink.ex(cb -> cb.onRemoteAudioVolumeIndication(volumes, totalVolume));
  }

  static void b1(NERtcSinkWrapper sink, long uid, NERtcUserJoinExtraInfo info) {
    sink.base(cb -> cb.onUserJoined(uid, info));
  }

  static void reportUserLeave(NERtcSinkWrapper sink, long uid, int reason, NERtcUserLeaveExtraInfo info) {
    sink.base(cb -> cb.onUserLeave(uid, reason, info));
  }
}

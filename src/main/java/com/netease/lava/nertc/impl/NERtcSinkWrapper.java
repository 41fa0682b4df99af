/*
 * Routes each engine event by calling the matching callback method with its arguments, often
 * reordered: many statics take the stream type, profile or volume before the uid, while the
 * callbacks mostly want the uid first. The report statics need no null check from callers, because
 * base skips a null callback and ex skips anything that is not a NERtcCallbackEx, null included.
 * The notify statics check nothing, so they need a non-null callback of the declared type. The
 * single final callback is the wrapper's only state, so which events reach the app is fixed once
 * the wrapper is built.
 */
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
 * statics below on the callback's thread: those given a callback (notify...) hand the event to it,
 * those given the sink (report...) hand it to the sink's callback (events of the extended callback
 * only when it is one). Each is named after the callback method it calls.
 */
public final class NERtcSinkWrapper {
  /** An event task of the report path; it runs through reportEvent. */
  public interface ReportNotifyTask {
    /**
     * Takes no arguments, so the task must hold every value its event needs.
     */
    void reportEvent();
  }

  private final NERtcCallback callback;

  public NERtcSinkWrapper(NERtcCallback callback) {
    this.callback = callback;
  }

  private void base(Consumer<NERtcCallback> event) {
    // Base events need only NERtcCallback, so any non-null callback receives them.
    if (callback != null) {
      event.accept(callback);
    }
  }

  private void ex(Consumer<NERtcCallbackEx> event) {
    // So a plain NERtcCallback, reached through the report statics, gets onJoinChannel but never
    // onError or onWarning.
    if (callback instanceof NERtcCallbackEx) {
      event.accept((NERtcCallbackEx) callback);
    }
  }

  // Events handed to the given callback.

  static void notifyReconnectingSucceeded(NERtcCallbackEx cb) {
    // Typed NERtcCallbackEx, so a caller holding only a NERtcCallback must test and cast before
    // using this or any other Ex-typed notify method.
    cb.onReconnectingSucceeded();
  }

  static void notifyConnectionLost(NERtcCallbackEx cb) {
    cb.onConnectionLost();
  }

  static void notifyLocalAudioStarted(NERtcCallbackEx cb) {
    // The local start and stop events carry no arguments; which method is called alone tells the
    // callback what happened.
    cb.onLocalAudioStarted();
  }

  static void notifyLocalAudioStopped(NERtcCallbackEx cb) {
    cb.onLocalAudioStopped();
  }

  static void notifyLocalVideoStarted(NERtcCallbackEx cb) {
    cb.onLocalVideoStarted();
  }

  static void notifyLocalVideoStopped(NERtcCallbackEx cb) {
    cb.onLocalVideoStopped();
  }

  static void notifyFirstLocalAudioFrameSent(NERtcCallbackEx cb) {
    cb.onFirstLocalAudioFrameSent();
  }

  static void notifyFirstLocalVideoFrameSent(NERtcCallbackEx cb) {
    cb.onFirstLocalVideoFrameSent();
  }

  static void notifyAudioMixingFinished(NERtcCallbackEx cb) {
    cb.onAudioMixingFinished();
  }

  static void notifyAudioRecordingFinished(NERtcCallbackEx cb) {
    cb.onAudioRecordingFinished();
  }

  static void notifyScreenCaptureStarted(NERtcCallbackEx cb) {
    cb.onScreenCaptureStarted();
  }

  static void notifyScreenCaptureStopped(NERtcCallbackEx cb) {
    cb.onScreenCaptureStopped();
  }

  static void notifyCameraOpened(NERtcCallbackEx cb) {
    cb.onCameraOpened();
  }

  static void notifyCameraClosed(NERtcCallbackEx cb) {
    cb.onCameraClosed();
  }

  static void notifyAsrCaptionStarted(NERtcCallbackEx cb) {
    cb.onAsrCaptionStarted();
  }

  static void notifyAsrCaptionStopped(NERtcCallbackEx cb) {
    cb.onAsrCaptionStopped();
  }

  static void notifyError(NERtcCallbackEx cb, int code) {
    // Error and warning codes pass through unchanged; nothing here maps or filters them.
    cb.onError(code);
  }

  static void notifyWarning(NERtcCallbackEx cb, int code) {
    cb.onWarning(code);
  }

  static void notifyConnectionTypeChanged(NERtcCallbackEx cb, int type) {
    cb.onConnectionTypeChanged(type);
  }

  static void notifyAudioDeviceChanged(NERtcCallbackEx cb, int device) {
    cb.onAudioDeviceChanged(device);
  }

  static void notifyAudioEffectFinished(NERtcCallbackEx cb, int effectId) {
    cb.onAudioEffectFinished(effectId);
  }

  static void notifyLocalAudioVolumeIndication(NERtcCallbackEx cb, int volume) {
    // A single int volume for the local side, unlike the remote indication, which takes an array
    // and a total.
    cb.onLocalAudioVolumeIndication(volume);
  }

  static void notifyLastmileQuality(NERtcCallbackEx cb, int quality) {
    // quality is forwarded as the raw int, with no range check.
    cb.onLastmileQuality(quality);
  }

  static void notifyAudioMixingStateChanged(NERtcCallbackEx cb, int reason) {
    cb.onAudioMixingStateChanged(reason);
  }

  static void notifyLocalVideoStateChanged(NERtcCallbackEx cb, int state) {
    cb.onLocalVideoStateChanged(state);
  }

  static void notifyLocalAudioStateChanged(NERtcCallbackEx cb, int state) {
    cb.onLocalAudioStateChanged(state);
  }

  static void notifyLeaveChannel(NERtcCallback cb, int result) {
    // Base-typed, so any NERtcCallback can take it; leave, disconnect, role change, join, user
    // audio start and stop, user video start, user joined and leave, and subscribe state are the
    // notify methods typed this way.
    cb.onLeaveChannel(result);
  }

  static void notifyDisconnect(NERtcCallback cb, int reason) {
    cb.onDisconnect(reason);
  }

  static void notifyAudioDeviceStateChanged(NERtcCallbackEx cb, int device, boolean ok) {
    cb.onAudioDeviceStateChanged(device, ok);
  }

  static void notifyVideoDeviceStateChanged(NERtcCallbackEx cb, int device, boolean ok) {
    cb.onVideoDeviceStateChanged(device, ok);
  }

  static void notifyConnectionStateChanged(NERtcCallbackEx cb, int state, int reason) {
    cb.onConnectionStateChanged(state, reason);
  }

  static void notifyMediaRelayStateChanged(NERtcCallbackEx cb, int state, int reason) {
    cb.onMediaRelayStateChanged(state, reason);
  }

  static void notifyAsrCaptionStateChanged(NERtcCallbackEx cb, int state, int code) {
    cb.onAsrCaptionStateChanged(state, code);
  }

  static void notifyLocalRecorderStateChanged(NERtcCallbackEx cb, int state, int code) {
    cb.onLocalRecorderStateChanged(state, code);
  }

  static void notifyClientRoleChange(NERtcCallback cb, int oldRole, int newRole) {
    // oldRole comes first, as the callback expects; swapping the two would report the change
    // backwards.
    cb.onClientRoleChange(oldRole, newRole);
  }

  static void notifyCameraFocusChanged(NERtcCallbackEx cb, int l, int t, int r, int b) {
    // The four ints keep their order l, t, r, b; nothing checks that they form a valid rectangle.
    cb.onCameraFocusChanged(l, t, r, b);
  }

  static void notifyCameraExposureChanged(NERtcCallbackEx cb, int l, int t, int r, int b) {
    cb.onCameraExposureChanged(l, t, r, b);
  }

  static void notifyLocalRecorderError(NERtcCallbackEx cb, int code, String taskId) {
    cb.onLocalRecorderError(code, taskId);
  }

  static void notifyMediaRelayReceiveEvent(NERtcCallbackEx cb, int event, String channel) {
    cb.onMediaRelayReceiveEvent(event, channel);
  }

  static void notifyPushStreamStateChanged(NERtcCallbackEx cb, int state, int code, String url) {
    cb.onPushStreamStateChanged(state, code, url);
  }

  static void notifyCdnStreamEvent(NERtcCallbackEx cb, int event, int code, String url) {
    cb.onCdnStreamEvent(event, code, url);
  }

  static void notifyLiveStreamTaskAdded(NERtcCallbackEx cb, String taskId, int code, String url) {
    // Live stream tasks are named by taskId, forwarded with code and url in that order.
    cb.onLiveStreamTaskAdded(taskId, code, url);
  }

  static void notifyLiveStreamTaskUpdated(NERtcCallbackEx cb, String taskId, int code, String url) {
    cb.onLiveStreamTaskUpdated(taskId, code, url);
  }

  static void notifyApiCallExecuted(NERtcCallbackEx cb, String api, int code, long elapsed) {
    cb.onApiCallExecuted(api, code, elapsed);
  }

  static void notifyUserVideoStop(NERtcCallbackEx cb, long uid) {
    cb.onUserVideoStop(uid);
  }

  static void notifyFirstAudioDataReceived(NERtcCallbackEx cb, long uid) {
    cb.onFirstAudioDataReceived(uid);
  }

  static void notifyFirstVideoDataReceived(NERtcCallbackEx cb, long uid) {
    cb.onFirstVideoDataReceived(uid);
  }

  static void notifyFirstAudioFrameDecoded(NERtcCallbackEx cb, long uid) {
    cb.onFirstAudioFrameDecoded(uid);
  }

  static void notifyUserSubStreamVideoStop(NERtcCallbackEx cb, long uid) {
    cb.onUserSubStreamVideoStop(uid);
  }

  static void notifyUserSubStreamAudioStart(NERtcCallbackEx cb, long uid) {
    cb.onUserSubStreamAudioStart(uid);
  }

  static void notifyUserSubStreamAudioStop(NERtcCallbackEx cb, long uid) {
    cb.onUserSubStreamAudioStop(uid);
  }

  static void notifyUserAudioStart(NERtcCallback cb, long uid) {
    cb.onUserAudioStart(uid);
  }

  static void notifyUserAudioStop(NERtcCallback cb, long uid) {
    cb.onUserAudioStop(uid);
  }

  static void notifyUserVideoStart(NERtcCallback cb, long uid, int maxProfile) {
    cb.onUserVideoStart(uid, maxProfile);
  }

  static void notifyUserSubStreamVideoStart(int maxProfile, NERtcCallbackEx cb, long uid) {
    // maxProfile comes first here but second in the callback, after uid; the same swap holds for
    // profile update and network quality below.
    cb.onUserSubStreamVideoStart(uid, maxProfile);
  }

  static void notifyUserVideoProfileUpdate(int maxProfile, NERtcCallbackEx cb, long uid) {
    cb.onUserVideoProfileUpdate(uid, maxProfile);
  }

  static void notifyUserNetworkQuality(int quality, NERtcCallbackEx cb, long uid) {
    cb.onUserNetworkQuality(uid, quality);
  }

  static void notifyAudioMixingProgress(NERtcCallbackEx cb, long position, long duration) {
    // position and duration keep their order; no ratio is computed here.
    cb.onAudioMixingProgress(position, duration);
  }

  static void notifyJoinChannel(NERtcCallback cb, int result, long channelId, long elapsed, long uid) {
    // The arguments keep the callback's order: result, channelId, elapsed, uid.
    cb.onJoinChannel(result, channelId, elapsed, uid);
  }

  static void notifyRecvSEIMsg(NERtcCallbackEx cb, long uid, String message) {
    cb.onRecvSEIMsg(uid, message);
  }

  static void notifyAsrCaptionResult(NERtcCallbackEx cb, String text, String translated) {
    cb.onAsrCaptionResult(text, translated);
  }

  static void notifyLocalPublishFallbackToAudioOnly(NERtcCallbackEx cb, boolean fallback, boolean mainStream) {
    cb.onLocalPublishFallbackToAudioOnly(fallback, mainStream);
  }

  static void notifyUserDataReceiveMessage(NERtcCallbackEx cb, long uid, ByteBuffer data, long size) {
    // The same buffer reaches the callback, so its position and limit are whatever the caller
    // left; size travels separately.
    cb.onUserDataReceiveMessage(uid, data, size);
  }

  static void notifyRemoteAudioVolumeIndication(NERtcCallbackEx cb, LiteSDKAudioVolumeInfo[] volumes, long totalVolume) {
    // The array goes by reference, so changes the callback makes to it are visible to the caller.
    cb.onRemoteAudioVolumeIndication(volumes, totalVolume);
  }

  static void notifyUserJoined(NERtcCallback cb, long uid, NERtcUserJoinExtraInfo info) {
    // info is forwarded as it is, so a null info reaches the callback as null.
    cb.onUserJoined(uid, info);
  }

  static void notifyUserLeave(NERtcCallback cb, long uid, int reason, NERtcUserLeaveExtraInfo info) {
    // reason sits between uid and info, matching the callback.
    cb.onUserLeave(uid, reason, info);
  }

  // Events handed to the given callback from the sink's side.

  static void notifyUserSubscribeState(NERtcSinkWrapper sink, NERtcCallback cb, long uid, int streamType, boolean subscribed, int code) {
    // Here subscribed comes before code, while the video and audio subscribe events below take
    // code before subscribed; keep each call in its own callback's order.
    cb.onUserSubscribeState(uid, streamType, subscribed, code);
  }

  static void notifyUserVideoSubscribe(int streamType, int code, long uid, NERtcSinkWrapper sink, NERtcCallbackEx cb, boolean subscribed) {
    // streamType and code lead the parameters, but the callback wants uid first, then streamType,
    // code and subscribed.
    cb.onUserVideoSubscribe(uid, streamType, code, subscribed);
  }

  static void notifyUserAudioSubscribe(int streamType, int code, long uid, NERtcSinkWrapper sink, NERtcCallbackEx cb, boolean subscribed) {
    cb.onUserAudioSubscribe(uid, streamType, code, subscribed);
  }

  static void notifyVideoFrameSizeChanged(NERtcSinkWrapper sink, int streamType, NERtcCallbackEx cb, long uid, int width, int height) {
    // streamType sits before cb in the parameters but after uid in the call; width and height stay
    // last.
    cb.onVideoFrameSizeChanged(uid, streamType, width, height);
  }

  static void notifyFirstVideoFrameRendered(NERtcSinkWrapper sink, int streamType, NERtcCallbackEx cb, long uid, int width, int height) {
    cb.onFirstVideoFrameRendered(uid, streamType, width, height);
  }

  static void notifyLocalVideoFrameSizeChanged(NERtcSinkWrapper sink, NERtcCallbackEx cb, int width, int height) {
    // Local size changes carry no uid or stream type, only width and height.
    cb.onLocalVideoFrameSizeChanged(width, height);
  }

  static void notifyScreenCaptureSizeChanged(NERtcSinkWrapper sink, NERtcCallbackEx cb, int width, int height) {
    cb.onScreenCaptureSizeChanged(width, height);
  }

  static void notifyUserAudioVolume(NERtcSinkWrapper sink, int volume, NERtcCallbackEx cb, long uid) {
    // The callback takes uid first, then volume, the reverse of the parameter order.
    cb.onUserAudioVolume(uid, volume);
  }

  static void notifyUserNetworkDelay(NERtcSinkWrapper sink, int delay, NERtcCallbackEx cb, long uid) {
    // The same reordering as user audio volume: uid first, then delay.
    cb.onUserNetworkDelay(uid, delay);
  }

  // Events handed to the sink's callback.

  static void reportJoinChannel(NERtcSinkWrapper sink, int result, long channelId, long elapsed, long uid) {
    // The lambda captures the arguments and runs at once inside base, on this thread; with a null
    // callback nothing happens and the arguments are dropped.
    sink.base(cb -> cb.onJoinChannel(result, channelId, elapsed, uid));
  }

  static void reportClientRoleChange(NERtcSinkWrapper sink, int oldRole, int newRole) {
    // Role change is a base event, so plain callbacks receive it too.
    sink.base(cb -> cb.onClientRoleChange(oldRole, newRole));
  }

  static void reportLeaveChannel(NERtcSinkWrapper sink, int result) {
    // Leave and disconnect are base events as well, so they reach plain callbacks.
    sink.base(cb -> cb.onLeaveChannel(result));
  }

  static void reportDisconnect(NERtcSinkWrapper sink, int reason) {
    sink.base(cb -> cb.onDisconnect(reason));
  }

  static void reportError(NERtcSinkWrapper sink, int code) {
    // Errors go through ex, so a callback that is only a NERtcCallback never hears of them.
    sink.ex(cb -> cb.onError(code));
  }

  static void reportWarning(NERtcSinkWrapper sink, int code) {
    sink.ex(cb -> cb.onWarning(code));
  }

  static void reportConnectionTypeChanged(NERtcSinkWrapper sink, int type) {
    sink.ex(cb -> cb.onConnectionTypeChanged(type));
  }

  static void reportConnectionStateChanged(NERtcSinkWrapper sink, int state, int reason) {
    // Both ints pass in order, state then reason.
    sink.ex(cb -> cb.onConnectionStateChanged(state, reason));
  }

  static void reportMediaRelayStateChanged(NERtcSinkWrapper sink, int state, int reason) {
    sink.ex(cb -> cb.onMediaRelayStateChanged(state, reason));
  }

  static void reportPushStreamStateChanged(NERtcSinkWrapper sink, int state, int code, String url) {
    sink.ex(cb -> cb.onPushStreamStateChanged(state, code, url));
  }

  static void reportAudioDeviceStateChanged(NERtcSinkWrapper sink, int device, boolean ok) {
    // Device state changes are extended events, dropped for plain callbacks.
    sink.ex(cb -> cb.onAudioDeviceStateChanged(device, ok));
  }

  static void reportVideoDeviceStateChanged(NERtcSinkWrapper sink, int device, boolean ok) {
    sink.ex(cb -> cb.onVideoDeviceStateChanged(device, ok));
  }

  static void reportLocalPublishFallbackToAudioOnly(NERtcSinkWrapper sink, boolean fallback, boolean mainStream) {
    // The two booleans keep their order: fallback, then mainStream.
    sink.ex(cb -> cb.onLocalPublishFallbackToAudioOnly(fallback, mainStream));
  }

  static void reportUserAudioStart(NERtcSinkWrapper sink, long uid) {
    // User audio start and stop are base events, so every non-null callback gets them.
    sink.base(cb -> cb.onUserAudioStart(uid));
  }

  static void reportUserAudioStop(NERtcSinkWrapper sink, long uid) {
    sink.base(cb -> cb.onUserAudioStop(uid));
  }

  static void reportUserVideoStop(NERtcSinkWrapper sink, long uid) {
    // Video stop goes through ex while video start goes through base, so a plain callback sees a
    // user's video start but never its stop.
    sink.ex(cb -> cb.onUserVideoStop(uid));
  }

  static void reportFirstAudioDataReceived(NERtcSinkWrapper sink, long uid) {
    sink.ex(cb -> cb.onFirstAudioDataReceived(uid));
  }

  static void reportFirstVideoDataReceived(NERtcSinkWrapper sink, long uid) {
    sink.ex(cb -> cb.onFirstVideoDataReceived(uid));
  }

  static void reportFirstAudioFrameDecoded(NERtcSinkWrapper sink, long uid) {
    sink.ex(cb -> cb.onFirstAudioFrameDecoded(uid));
  }

  static void reportUserSubStreamVideoStop(NERtcSinkWrapper sink, long uid) {
    sink.ex(cb -> cb.onUserSubStreamVideoStop(uid));
  }

  static void reportUserSubStreamAudioStart(NERtcSinkWrapper sink, long uid) {
    sink.ex(cb -> cb.onUserSubStreamAudioStart(uid));
  }

  static void reportUserVideoStart(int maxProfile, long uid, NERtcSinkWrapper sink) {
    // maxProfile and uid arrive in reverse and are swapped back for the callback.
    sink.base(cb -> cb.onUserVideoStart(uid, maxProfile));
  }

  static void reportUserSubStreamVideoStart(int maxProfile, long uid, NERtcSinkWrapper sink) {
    // Unlike the main-stream video start, the sub-stream start goes through ex.
    sink.ex(cb -> cb.onUserSubStreamVideoStart(uid, maxProfile));
  }

  static void reportUserVideoProfileUpdate(int maxProfile, long uid, NERtcSinkWrapper sink) {
    sink.ex(cb -> cb.onUserVideoProfileUpdate(uid, maxProfile));
  }

  static void reportUserNetworkQuality(int quality, long uid, NERtcSinkWrapper sink) {
    sink.ex(cb -> cb.onUserNetworkQuality(uid, quality));
  }

  static void reportUserAudioVolume(int volume, long uid, NERtcSinkWrapper sink) {
    // Volume comes first in the parameters and second in the callback, after uid.
    sink.ex(cb -> cb.onUserAudioVolume(uid, volume));
  }

  static void reportUserAudioMute(int streamType, long uid, NERtcSinkWrapper sink, boolean muted) {
    // Mute events keep streamType first in the callback, unlike most events here, which put uid
    // first.
    sink.ex(cb -> cb.onUserAudioMute(streamType, uid, muted));
  }

  static void reportUserVideoMute(int streamType, long uid, NERtcSinkWrapper sink, boolean muted) {
    sink.ex(cb -> cb.onUserVideoMute(streamType, uid, muted));
  }

  static void reportRemoteSubscribeFallbackToAudioOnly(int streamType, long uid, NERtcSinkWrapper sink, boolean fallback) {
    // The callback order is uid, fallback, streamType, unlike the mute events' streamType, uid.
    sink.ex(cb -> cb.onRemoteSubscribeFallbackToAudioOnly(uid, fallback, streamType));
  }
  static void reportUserVideoEnabled(int streamType, long uid, NERtcSinkWrapper sink, boolean enabled) {
    // streamType, uid, enabled in the callback, the same shape as the mute events.
    sink.ex(cb -> cb.onUserVideoEnabled(streamType, uid, enabled));
  }

  static void reportUserVideoSubscribe(int streamType, int code, long uid, NERtcSinkWrapper sink, boolean subscribed) {
    // The same reordering as notifyUserVideoSubscribe, through ex, so only extended callbacks get
    // it.
    sink.ex(cb -> cb.onUserVideoSubscribe(uid, streamType, code, subscribed));
  }

  static void reportUserAudioSubscribe(int streamType, int code, long uid, NERtcSinkWrapper sink, boolean subscribed) {
    sink.ex(cb -> cb.onUserAudioSubscribe(uid, streamType, code, subscribed));
  }

  static void reportUserSubscribeState(int streamType, int code, long uid, NERtcSinkWrapper sink, boolean subscribed) {
    // Through base, so any callback gets the combined subscribe state; code moves to last, after
    // subscribed.
    sink.base(cb -> cb.onUserSubscribeState(uid, streamType, subscribed, code));
  }

  static void reportAudioMixingProgress(NERtcSinkWrapper sink, long position, long duration) {
    sink.ex(cb -> cb.onAudioMixingProgress(position, duration));
  }

  static void reportAudioEffectProgress(NERtcSinkWrapper sink, long position, long duration) {
    // Mixing and effect progress share the position-then-duration shape, and both need an extended
    // callback.
    sink.ex(cb -> cb.onAudioEffectProgress(position, duration));
  }

  static void reportLiveStreamTaskAdded(NERtcSinkWrapper sink, String taskId, int code, String url) {
    sink.ex(cb -> cb.onLiveStreamTaskAdded(taskId, code, url));
  }

  static void reportLiveStreamTaskUpdated(NERtcSinkWrapper sink, String taskId, int code, String url) {
    sink.ex(cb -> cb.onLiveStreamTaskUpdated(taskId, code, url));
  }

  static void reportUserDataReceiveMessage(NERtcSinkWrapper sink, long uid, ByteBuffer data, long size) {
    // The buffer object is handed over as it is, with no copy made here.
    sink.ex(cb -> cb.onUserDataReceiveMessage(uid, data, size));
  }

  static void reportRecvSEIMsg(NERtcSinkWrapper sink, long uid, String message) {
    // SEI messages and caption results need an extended callback; plain ones never receive them.
    sink.ex(cb -> cb.onRecvSEIMsg(uid, message));
  }

  static void reportAsrCaptionResult(NERtcSinkWrapper sink, String text, String translated) {
    sink.ex(cb -> cb.onAsrCaptionResult(text, translated));
  }

  static void reportRemoteAudioVolumeIndication(NERtcSinkWrapper sink, LiteSDKAudioVolumeInfo[] volumes, long totalVolume) {
    // The array reference reaches the callback unchanged.
    sink.ex(cb -> cb.onRemoteAudioVolumeIndication(volumes, totalVolume));
  }

  static void reportUserJoined(NERtcSinkWrapper sink, long uid, NERtcUserJoinExtraInfo info) {
    // User joins and leaves are base events, so every non-null callback hears them.
    sink.base(cb -> cb.onUserJoined(uid, info));
  }

  static void reportUserLeave(NERtcSinkWrapper sink, long uid, int reason, NERtcUserLeaveExtraInfo info) {
    // reason stays between uid and info, matching notifyUserLeave.
    sink.base(cb -> cb.onUserLeave(uid, reason, info));
  }
}

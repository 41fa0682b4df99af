// Stand-in for the RTC SDK's extended event callback (outside code). Stream type 0 is a user's main stream.
package com.netease.lava.nertc.sdk;

import com.netease.yunxin.lite.model.LiteSDKAudioVolumeInfo;
import java.nio.ByteBuffer;

/**
 * Most callbacks here are default methods with empty bodies, so an implementer compiles while
 * overriding only a few. In the SDK these are abstract, and nothing forwards between overloads,
 * whereas here the stream-typed mute overloads pass only stream type 0 on to the two-argument
 * forms and drop every other stream type.
 */
public interface NERtcCallbackEx extends NERtcCallback {
  void onFirstVideoFrameDecoded(long uid, int width, int height);

  void onUserVideoStop(long uid);

  void onUserAudioMute(long uid, boolean muted);

  default void onUserAudioMute(int streamType, long uid, boolean muted) {
    if (streamType == 0) {
      onUserAudioMute(uid, muted);
    }
  }

  void onUserVideoMute(long uid, boolean muted);

  default void onUserVideoMute(int streamType, long uid, boolean muted) {
    if (streamType == 0) {
      onUserVideoMute(uid, muted);
    }
  }

  default void onReconnectingStart() {}

  default void onReconnectingSucceeded() {}

  default void onConnectionLost() {}

  default void onLocalAudioStarted() {}

  default void onLocalAudioStopped() {}

  default void onLocalVideoStarted() {}

  default void onLocalVideoStopped() {}

  default void onFirstLocalAudioFrameSent() {}

  default void onFirstLocalVideoFrameSent() {}

  default void onAudioMixingFinished() {}

  default void onAudioRecordingFinished() {}

  default void onScreenCaptureStarted() {}

  default void onScreenCaptureStopped() {}

  default void onCameraOpened() {}

  default void onCameraClosed() {}

  default void onAsrCaptionStarted() {}

  default void onAsrCaptionStopped() {}

  default void onError(int code) {}

  default void onWarning(int code) {}

  default void onConnectionTypeChanged(int type) {}

  default void onAudioDeviceChanged(int device) {}

  default void onAudioEffectFinished(int effectId) {}

  default void onLocalAudioVolumeIndication(int volume) {}

  default void onLastmileQuality(int quality) {}

  default void onAudioMixingStateChanged(int reason) {}

  default void onLocalVideoStateChanged(int state) {}

  default void onLocalAudioStateChanged(int state) {}

  default void onAudioDeviceStateChanged(int device, boolean ok) {}

  default void onVideoDeviceStateChanged(int device, boolean ok) {}

  default void onConnectionStateChanged(int state, int reason) {}

  default void onMediaRelayStateChanged(int state, int reason) {}

  default void onAsrCaptionStateChanged(int state, int code) {}

  default void onLocalRecorderStateChanged(int state, int code) {}

  default void onCameraFocusChanged(int left, int top, int right, int bottom) {}

  default void onCameraExposureChanged(int left, int top, int right, int bottom) {}

  default void onLocalRecorderError(int code, String taskId) {}

  default void onMediaRelayReceiveEvent(int event, String channelName) {}

  default void onPushStreamStateChanged(int state, int code, String url) {}

  default void onCdnStreamEvent(int event, int code, String url) {}

  default void onLiveStreamTaskAdded(String taskId, int code, String url) {}

  default void onLiveStreamTaskUpdated(String taskId, int code, String url) {}

  default void onApiCallExecuted(String api, int code, long elapsed) {}

  default void onFirstAudioDataReceived(long uid) {}

  default void onFirstVideoDataReceived(long uid) {}

  default void onFirstAudioFrameDecoded(long uid) {}

  default void onUserSubStreamVideoStart(long uid, int maxProfile) {}

  default void onUserSubStreamVideoStop(long uid) {}

  default void onUserSubStreamAudioStart(long uid) {}

  default void onUserSubStreamAudioStop(long uid) {}

  default void onUserVideoProfileUpdate(long uid, int maxProfile) {}

  default void onUserNetworkQuality(long uid, int quality) {}

  default void onUserAudioVolume(long uid, int volume) {}

  default void onUserNetworkDelay(long uid, int delayMs) {}

  default void onAudioMixingProgress(long position, long duration) {}

  default void onAudioEffectProgress(long position, long duration) {}

  default void onRecvSEIMsg(long uid, String message) {}

  default void onAsrCaptionResult(String text, String translated) {}

  default void onLocalPublishFallbackToAudioOnly(boolean fallback, boolean mainStream) {}

  default void onUserDataReceiveMessage(long uid, ByteBuffer data, long size) {}

  default void onRemoteAudioVolumeIndication(LiteSDKAudioVolumeInfo[] volumes, long totalVolume) {}

  default void onRemoteSubscribeFallbackToAudioOnly(long uid, boolean fallback, int streamType) {}

  default void onUserVideoEnabled(int streamType, long uid, boolean enabled) {}

  default void onUserVideoSubscribe(long uid, int streamType, int code, boolean subscribed) {}

  default void onUserAudioSubscribe(long uid, int streamType, int code, boolean subscribed) {}

  default void onVideoFrameSizeChanged(long uid, int streamType, int width, int height) {}

  default void onFirstVideoFrameRendered(long uid, int streamType, int width, int height) {}

  default void onLocalVideoFrameSizeChanged(int width, int height) {}

  default void onScreenCaptureSizeChanged(int width, int height) {}
}

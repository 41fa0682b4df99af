// Stand-in for the RTC SDK's engine (outside code, a device): joins the rooms of the in-memory RTC server and
// keeps the local flags and the views to render into; it captures and plays no media.
package com.netease.lava.nertc.sdk;

import android.content.Context;
import android.text.TextUtils;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.lava.server.RtcServer;
import java.util.HashMap;
import java.util.Map;

public class NERtc {
  public static final int ERR_INVALID_PARAM = 30003;
  public static final int ERR_INVALID_OPERATION = 30005;
  private static final NERtc INSTANCE = new NERtc();

  private NERtcCallback callback;
  private String channelName;
  private long uid;
  private boolean videoEnabled;
  private boolean audioMuted;
  private boolean videoMuted;
  private final Map<Long, NERtcVideoView> canvases = new HashMap<>();

  public static NERtc getInstance() {
    return INSTANCE;
  }

  public static NERtcVersion version() {
    return new NERtcVersion("5.6.0");
  }

  public int init(Context context, String appKey, NERtcCallback callback) {
    if (context == null || TextUtils.isEmpty(appKey) || callback == null) {
      return ERR_INVALID_PARAM;
    }
    this.callback = callback;
    return 0;
  }

  public void release() {
    leaveChannel();
    callback = null;
    canvases.clear();
  }

  public int joinChannel(String token, String channelName, long uid) {
    if (callback == null || this.channelName != null) {
      return ERR_INVALID_OPERATION;
    }
    if (TextUtils.isEmpty(channelName) || uid == 0) {
      return ERR_INVALID_PARAM;
    }
    this.channelName = channelName;
    this.uid = uid;
    RtcServer.get().join(channelName, uid, callback);
    RtcServer.get().enableVideo(channelName, uid, videoEnabled);
    RtcServer.get().muteAudio(channelName, uid, audioMuted);
    RtcServer.get().muteVideo(channelName, uid, videoMuted);
    return 0;
  }

  public int leaveChannel() {
    if (channelName == null) {
      return ERR_INVALID_OPERATION;
    }
    RtcServer.get().leave(channelName, uid, 0);
    channelName = null;
    return 0;
  }

  public int enableLocalVideo(boolean enable) {
    videoEnabled = enable;
    RtcServer.get().enableVideo(channelName, uid, enable);
    return 0;
  }

  public int muteLocalAudioStream(boolean mute) {
    audioMuted = mute;
    RtcServer.get().muteAudio(channelName, uid, mute);
    return 0;
  }

  public int muteLocalVideoStream(boolean mute) {
    videoMuted = mute;
    RtcServer.get().muteVideo(channelName, uid, mute);
    return 0;
  }

  public int setupLocalVideoCanvas(NERtcVideoView view) {
    canvases.put(0L, view);
    return 0;
  }

  public int setupRemoteVideoCanvas(NERtcVideoView view, long uid) {
    canvases.put(uid, view);
    return 0;
  }

  /** The view set up for the user's video (0 for the local one), or null. */
  public NERtcVideoView canvasOf(long uid) {
    return canvases.get(uid);
  }

  public int switchCamera() {
    // Only checks that init ran, while the SDK switches between the front and back cameras.
    return callback == null ? ERR_INVALID_OPERATION : 0;
  }
}

// Stand-in for the RTC SDK's extended event callback (outside code).
package com.netease.lava.nertc.sdk;

public interface NERtcCallbackEx extends NERtcCallback {
  void onFirstVideoFrameDecoded(long uid, int width, int height);

  void onUserAudioMute(long uid, boolean muted);

  void onUserVideoMute(long uid, boolean muted);
}

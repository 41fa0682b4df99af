// Stand-in for the RTC SDK's callback that gets the video frames (outside code).
package com.netease.lava.nertc.sdk.video;

import com.netease.lava.webrtc.VideoFrame;

public interface NERtcVideoCallback {
  void onVideoCallback(VideoFrame frame);
}

/*
 * Calls the callback synchronously, on the caller's thread, with the frame unchanged.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.video.NERtcVideoCallback;
import com.netease.lava.webrtc.VideoFrame;

/** The engine's core; its video sink hands each captured frame to the video callback. */
public final class NERtcCore {
  public static final class VideoSink {
    static void notifyVideoCallback(VideoSink videoSink, NERtcVideoCallback callback, VideoFrame frame) {
      // callback must be non-null, since it is called without a check.
      callback.onVideoCallback(frame);
    }
  }
}

package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;
import com.netease.lava.nertc.sdk.video.NERtcVideoCallback;
import com.netease.lava.webrtc.VideoFrame;

/**
 * Auto-generated lambda replacement for VideoFrame and string-pair dispatch.
 */
public final class VideoFrameTask implements Runnable {

  public final int kind;
  public final Object owner;
  public final Object first;
  public final Object second;

  public VideoFrameTask(final Object owner, final Object first, final Object second, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.first = first;
    this.second = second;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        // Kind 0 needs owner to be NERtcCore.VideoSink, first a NERtcVideoCallback and
        // second a VideoFrame. A mismatch only fails here, as ClassCastException, not at
        // construction.
        NERtcCore.VideoSink.notifyVideoCallback((NERtcCore.VideoSink) owner, (NERtcVideoCallback) first, (VideoFrame) second);
        break;
      case 1:
        NERtcSinkWrapper.reportAsrCaptionResult((NERtcSinkWrapper) owner, (String) first, (String) second);
        break;
      default:
        // Every kind other than 0 and 1 ends up here, and owner is then cast to NERtcCallbackEx.
        NERtcSinkWrapper.notifyAsrCaptionResult((NERtcCallbackEx) owner, (String) first, (String) second);
        break;
    }
  }
}

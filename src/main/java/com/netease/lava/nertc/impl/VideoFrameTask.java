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
  public final Object frame;
  public final Object payload;

  public VideoFrameTask(final Object owner, final Object p1, final Object p2, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.frame = p1;
    this.payload = p2;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        // Kind 0 needs owner to be NERtcCore.VideoSink, frame a NERtcVideoCallback and
        // payload a VideoFrame. A mismatch only fails here, as ClassCastException, not at
        // construction.
        NERtcCore.VideoSink.notifyVideoCallback((NERtcCore.VideoSink) owner, (NERtcVideoCallback) frame, (VideoFrame) payload);
        break;
      case 1:
        NERtcSinkWrapper.reportAsrCaptionResult((NERtcSinkWrapper) owner, (String) frame, (String) payload);
        break;
      default:
        // Every kind other than 0 and 1 ends up here, and owner is then cast to NERtcCallbackEx.
        NERtcSinkWrapper.notifyAsrCaptionResult((NERtcCallbackEx) owner, (String) frame, (String) payload);
        break;
    }
  }
}

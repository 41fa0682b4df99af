// Stand-in for the RTC SDK's video frame (outside code, a renderer's data): its size only, no pixels.
package com.netease.lava.webrtc;

public class VideoFrame {
  public final int width;
  public final int height;

  public VideoFrame(int width, int height) {
    this.width = width;
    this.height = height;
  }
}

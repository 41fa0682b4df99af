// Stand-in for the RTC SDK's video frame (outside code, a renderer's data): it holds no pixels.
package com.netease.lava.webrtc;

public class VideoFrame {}

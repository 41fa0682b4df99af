/*
 * Every method must be implemented. The media-state events name the user by userId and give the
 * new available or muted value.
 */
package com.netease.yunxin.kit.call.p2p.model;

/** The call engine's events. */
public interface NECallEngineDelegate {
  void onReceiveInvited(NEInviteInfo info);

  void onCallConnected(NECallInfo info);

  void onCallTypeChange(NECallTypeChangeInfo info);

  void onCallEnd(NECallEndInfo info);

  void onVideoAvailable(String userId, boolean available);

  void onVideoMuted(String userId, boolean muted);

  void onAudioMuted(String userId, boolean muted);
}

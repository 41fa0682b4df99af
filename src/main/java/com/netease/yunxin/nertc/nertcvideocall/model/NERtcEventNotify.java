/*
 * Events go by RTC uid, not account. NERtcCallExtension calls these from its engine callback and
 * on a failed engine init.
 */
package com.netease.yunxin.nertc.nertcvideocall.model;

/** The RTC events a CallExtension hands on to the call engine. */
public interface NERtcEventNotify {
  void notifySdkInitFailed();

  void notifyJoinChannel(int result, long channelId, long elapsed);

  void notifyUserJoined(long uid);

  void notifyFirstVideoFrameDecoded(long uid);

  void notifyFirstAudioFrameDecoded(long uid);

  void notifyLeaveChannel(int reason);

  void notifyDisconnected(int reason);

  void notifyUserLeave(long uid, int reason);
}

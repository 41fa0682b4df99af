// Stand-in for the RTC SDK's event callback (outside code).
package com.netease.lava.nertc.sdk;

public interface NERtcCallback {
  void onJoinChannel(int result, long channelId, long elapsed, long uid);

  void onLeaveChannel(int result);

  void onUserJoined(long uid);

  default void onUserJoined(long uid, NERtcUserJoinExtraInfo joinExtraInfo) {
    onUserJoined(uid);
  }

  void onUserLeave(long uid, int reason);

  default void onUserLeave(long uid, int reason, NERtcUserLeaveExtraInfo leaveExtraInfo) {
    onUserLeave(uid, reason);
  }

  void onUserAudioStart(long uid);

  void onUserAudioStop(long uid);

  void onUserVideoStart(long uid, int maxProfile);

  void onDisconnect(int reason);

  default void onClientRoleChange(int oldRole, int newRole) {}

  default void onUserSubscribeState(long uid, int streamType, boolean subscribed, int code) {}
}

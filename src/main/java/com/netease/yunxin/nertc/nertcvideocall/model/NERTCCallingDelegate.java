/*
 * Listener for the legacy one-to-one call events, with members named by account string.
 * NERTCInternalDelegateManager drives its camera, audio, mute and call-type events, one delegate
 * at a time.
 */
package com.netease.yunxin.nertc.nertcvideocall.model;

import com.netease.nimlib.sdk.util.Entry;
import com.netease.yunxin.kit.call.p2p.model.NECallTypeChangeInfo;
import com.netease.yunxin.nertc.nertcvideocall.bean.InvitedInfo;

/** The legacy one-to-one call events. */
public interface NERTCCallingDelegate {
  void onError(int errorCode, String errorMsg, boolean needFinish);

  void onInvited(InvitedInfo invitedInfo);

  void onUserEnter(String userId);

  void onCallEnd(String userId);

  void onUserLeave(String userId);

  void onUserDisconnect(String userId);

  void onRejectByUserId(String userId);

  void onUserBusy(String userId);

  void onCancelByUserId(String userId);

  void onCameraAvailable(String userId, boolean isVideoAvailable);

  void onVideoMuted(String userId, boolean isMuted);

  void onAudioMuted(String userId, boolean isMuted);

  /**
   * Carries both the account and its RTC uid, plus the channel name and the numeric channel id.
   */
  void onJoinChannel(String accId, long uid, String channelName, long rtcChannelId);

  void onAudioAvailable(String userId, boolean isAudioAvailable);

  void onDisconnect(int res);

  void onUserNetworkQuality(Entry<String, Integer>[] stats);

  void onCallTypeChange(NECallTypeChangeInfo info);

  void timeOut();

  void onFirstVideoFrameDecoded(String userId, int width, int height);
}

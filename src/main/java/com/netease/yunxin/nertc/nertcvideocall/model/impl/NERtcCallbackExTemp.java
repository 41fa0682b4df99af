/*
 * Base class with empty bodies for twelve RTC events, so a subclass overrides only those it uses.
 * NERtcCallExtension's callback overrides all of them except audio start and stop.
 * NERtcCallbackProxyMgr fans these same events out to every callback added.
 */
package com.netease.yunxin.nertc.nertcvideocall.model.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

/** An RTC callback that ignores every event; subclasses override the ones they need. */
public abstract class NERtcCallbackExTemp implements NERtcCallbackEx {
  @Override
  public void onJoinChannel(int result, long channelId, long elapsed, long uid) {}

  @Override
  public void onLeaveChannel(int result) {}

  @Override
  public void onUserJoined(long uid) {}

  @Override
  public void onUserLeave(long uid, int reason) {}

  @Override
  public void onUserAudioStart(long uid) {}

  @Override
  public void onUserAudioStop(long uid) {}

  @Override
  public void onUserVideoStart(long uid, int maxProfile) {}

  @Override
  public void onUserVideoStop(long uid) {}

  @Override
  public void onDisconnect(int reason) {}

  @Override
  public void onFirstVideoFrameDecoded(long uid, int width, int height) {}

  @Override
  public void onUserAudioMute(long uid, boolean muted) {}

  @Override
  public void onUserVideoMute(long uid, boolean muted) {}
}

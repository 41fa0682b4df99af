/*
 * Singleton fan-out of RTC engine events. Its constructor builds the inner callback, which
 * NERtcCallExtension hands to the engine's init. Each event method on that callback passes the
 * same arguments, through iterateCallback, to every added callback in the order they were added. A
 * callback added or removed while an event is being dispatched takes effect from the next event.
 */
package com.netease.yunxin.nertc.nertcvideocall.model.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

/** The one RTC engine callback: its inner callback hands each RTC event to every callback added. */
public final class NERtcCallbackProxyMgr extends NERtcProxyMgr<NERtcCallbackEx> {
  /**
   * Created with the class, so the inner callback exists before anything asks for it.
   */
  private static final NERtcCallbackProxyMgr INSTANCE = new NERtcCallbackProxyMgr();

  public static NERtcCallbackProxyMgr getInstance() {
    return INSTANCE;
  }

  private NERtcCallbackProxyMgr() {
    initInnerCallback(new NERtcCallbackEx() {
      @Override
      public void onJoinChannel(int result, long channelId, long elapsed, long uid) {
        // Each lambda captures the event's arguments and runs once per added callback.
        iterateCallback(callback -> callback.onJoinChannel(result, channelId, elapsed, uid));
      }

      @Override
      public void onLeaveChannel(int result) {
        iterateCallback(callback -> callback.onLeaveChannel(result));
      }

      @Override
      public void onUserJoined(long uid) {
        iterateCallback(callback -> callback.onUserJoined(uid));
      }

      @Override
      public void onUserLeave(long uid, int reason) {
        iterateCallback(callback -> callback.onUserLeave(uid, reason));
      }

      @Override
      public void onUserAudioStart(long uid) {
        // Audio start and stop are forwarded too, though NERtcCallExtension's callback leaves them
        // empty.
        iterateCallback(callback -> callback.onUserAudioStart(uid));
      }

      @Override
      public void onUserAudioStop(long uid) {
        iterateCallback(callback -> callback.onUserAudioStop(uid));
      }

      @Override
      public void onUserVideoStart(long uid, int maxProfile) {
        iterateCallback(callback -> callback.onUserVideoStart(uid, maxProfile));
      }

      @Override
      public void onUserVideoStop(long uid) {
        iterateCallback(callback -> callback.onUserVideoStop(uid));
      }

      @Override
      public void onDisconnect(int reason) {
        iterateCallback(callback -> callback.onDisconnect(reason));
      }

      @Override
      public void onFirstVideoFrameDecoded(long uid, int width, int height) {
        // Unlike the notify path, width and height still reach every callback here.
        iterateCallback(callback -> callback.onFirstVideoFrameDecoded(uid, width, height));
      }

      @Override
      public void onUserAudioMute(long uid, boolean muted) {
        iterateCallback(callback -> callback.onUserAudioMute(uid, muted));
      }

      @Override
      public void onUserVideoMute(long uid, boolean muted) {
        iterateCallback(callback -> callback.onUserVideoMute(uid, muted));
      }
    });
  }
}

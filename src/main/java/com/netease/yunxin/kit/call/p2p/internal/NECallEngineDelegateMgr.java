/*
 * Relays call-engine events to delegates by implementing the delegate interface itself. Each on...
 * method logs its arguments through ParameterMap, then hands iterateCallback, which comes from the
 * base class, something to apply per delegate. For connected, end and invite events, that is a
 * SharedCallback built from a numeric code and the info. For type-change, video and audio events,
 * it is a lambda calling the matching static notify... method. Each public static notify... method
 * forwards one event to one given delegate through a private deliver... helper, which calls the
 * matching interface method.
 */
package com.netease.yunxin.kit.call.p2p.internal;

import androidx.core.view.inputmethod.SharedCallback;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.alog.ParameterMap;
import com.netease.yunxin.kit.call.p2p.model.NECallEndInfo;
import com.netease.yunxin.kit.call.p2p.model.NECallEngineDelegate;
import com.netease.yunxin.kit.call.p2p.model.NECallInfo;
import com.netease.yunxin.kit.call.p2p.model.NECallTypeChangeInfo;
import com.netease.yunxin.kit.call.p2p.model.NEInviteInfo;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERtcProxyMgr;

public final class NECallEngineDelegateMgr extends NERtcProxyMgr<NECallEngineDelegate>
    implements NECallEngineDelegate {

  private static final String TAG = "NECallEngineDelegateMgr";

  public NECallEngineDelegateMgr() {
    super();
    // Gives this instance to the base class through initInnerCallback during construction, before
    // any on... method can run.
    initInnerCallback(this);
  }

  @Override
  public void onCallConnected(NECallInfo info) {
    ALog.i(TAG, new ParameterMap("onCallConnected").append("info", info).toValue());

    // The info travels inside a SharedCallback with code 22, not in a lambda. The end and invite
    // events use codes 23 and 24 in the same way.
    iterateCallback(new SharedCallback(22, info));
  }

  /**
   * Delivers a connected event to exactly one delegate, without needing a manager instance. A null
   * delegate fails with a NullPointerException when deliverCallConnected calls it.
   */
  public static void notifyCallConnected(NECallInfo info, NECallEngineDelegate delegate) {
    deliverCallConnected(info, delegate);
  }

  @Override
  public void onCallEnd(NECallEndInfo info) {
    ALog.i(TAG, new ParameterMap("onCallEnd").append("info", info).toValue());

    iterateCallback(new SharedCallback(23, info));
  }

  public static void notifyCallEnd(NECallEndInfo info, NECallEngineDelegate delegate) {
    deliverCallEnd(info, delegate);
  }

  @Override
  public void onCallTypeChange(NECallTypeChangeInfo info) {
    ALog.i(TAG, new ParameterMap("onCallTypeChange").append("info", info).toValue());

    // The lambda captures info. For each delegate that iterateCallback supplies, it calls
    // notifyCallTypeChange, which reaches the delegate through deliverCallTypeChange.
    iterateCallback(delegate -> notifyCallTypeChange(info, delegate));
  }

  public static void notifyCallTypeChange(
      NECallTypeChangeInfo info, NECallEngineDelegate delegate) {
    deliverCallTypeChange(info, delegate);
  }

  @Override
  public void onReceiveInvited(NEInviteInfo info) {
    ALog.i(TAG, new ParameterMap("onReceiveInvited").append("info", info).toValue());

    iterateCallback(new SharedCallback(24, info));
  }

  public static void notifyReceiveInvited(
      NEInviteInfo info, NECallEngineDelegate delegate) {
    deliverReceiveInvited(info, delegate);
  }

  @Override
  public void onVideoMuted(String account, boolean muted) {
    ALog.i(
        TAG,
        new ParameterMap("onVideoMuted")
            .append("userId", account)
            .append("isMuted", muted)
            .toValue());
    // account and muted are captured unchanged, so each delegate reached receives the same pair
    // that was logged just above.
    iterateCallback(delegate -> notifyVideoMuted(account, muted, delegate));
  }

  public static void notifyVideoMuted(
      String account, boolean muted, NECallEngineDelegate delegate) {
    deliverVideoMuted(account, muted, delegate);
  }

  @Override
  public void onVideoAvailable(String account, boolean available) {
    ALog.i(
        TAG,
        new ParameterMap("onVideoAvailable")
            .append("userId", account)
            .append("isVideoAvailable", available)
            .toValue());
    // This uses the same lambda pattern as the muted events: both arguments are captured and
    // forwarded unchanged through notifyVideoAvailable.
    iterateCallback(
        delegate -> notifyVideoAvailable(account, available, delegate));
  }

  public static void notifyVideoAvailable(
      String account, boolean available, NECallEngineDelegate delegate) {
    deliverVideoAvailable(account, available, delegate);
  }

  @Override
  public void onAudioMuted(String account, boolean muted) {
    ALog.i(
        TAG,
        new ParameterMap("onAudioMuted")
            .append("userId", account)
            .append("isMuted", muted)
            .toValue());
    iterateCallback(delegate -> notifyAudioMuted(account, muted, delegate));
  }

  public static void notifyAudioMuted(
      String account, boolean muted, NECallEngineDelegate delegate) {
    deliverAudioMuted(account, muted, delegate);
  }

  /**
   * Each deliver... helper is a single call to the matching NECallEngineDelegate method with its
   * arguments unchanged. The notify... methods add nothing beyond the call into these helpers.
   */
  private static void deliverAudioMuted(
      String account, boolean muted, NECallEngineDelegate delegate) {
    delegate.onAudioMuted(account, muted);
  }

  private static void deliverCallConnected(NECallInfo info, NECallEngineDelegate delegate) {
    delegate.onCallConnected(info);
  }

  private static void deliverCallEnd(NECallEndInfo info, NECallEngineDelegate delegate) {
    delegate.onCallEnd(info);
  }

  private static void deliverCallTypeChange(NECallTypeChangeInfo info, NECallEngineDelegate delegate) {
    delegate.onCallTypeChange(info);
  }

  private static void deliverReceiveInvited(NEInviteInfo info, NECallEngineDelegate delegate) {
    delegate.onReceiveInvited(info);
  }

  private static void deliverVideoAvailable(
      String account, boolean available, NECallEngineDelegate delegate) {
    delegate.onVideoAvailable(account, available);
  }

  private static void deliverVideoMuted(
      String account, boolean muted, NECallEngineDelegate delegate) {
    delegate.onVideoMuted(account, muted);
  }
}

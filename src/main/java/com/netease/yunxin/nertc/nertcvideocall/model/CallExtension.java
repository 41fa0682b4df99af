/*
 * Holds the shared setup an RTC backend needs: the notify, the delegate manager, the
 * uid-to-account provider, the init mode and the call id. It also declares the lifecycle and
 * channel operations a backend implements. The config methods return the extension itself, so they
 * can be chained before onKitInit. The join and leave hooks do nothing by default, so a backend
 * overrides only those it needs.
 */
package com.netease.yunxin.nertc.nertcvideocall.model;

import android.content.Context;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.yunxin.kit.call.p2p.internal.NECallEngineDelegateMgr;

/**
 * The call engine's RTC side. The engine configures it at setup, tells it each step of a call and drives the
 * RTC channel through it; the extension hands the RTC events back through the notify and the delegate
 * manager. initRtcMode says when the RTC engine starts: 1 at kit init, 2 when a call goes out or an
 * invitation arrives, 3 when a call goes out or is accepted.
 */
public abstract class CallExtension {
  /**
   * Set through configNotify. A backend that forwards RTC events needs it set before the first
   * event arrives.
   */
  protected NERtcEventNotify notify;
  protected NECallEngineDelegateMgr delegateMgr;
  protected BasicInfoProvider basicInfoProvider;
  /**
   * Defaults to 1, which starts the engine at kit init, unless setInitRtcMode changes it.
   */
  protected int initRtcMode = 1;
  /**
   * The current call's id; NERtcCallExtension puts it into the channel request.
   */
  protected String callId;
  /**
   * False by default.
   */
  private boolean joinRtcWhenCall;

  public CallExtension configNotify(NERtcEventNotify notify) {
    this.notify = notify;
    return this;
  }

  public CallExtension configDelegateMgr(NECallEngineDelegateMgr delegateMgr) {
    this.delegateMgr = delegateMgr;
    return this;
  }

  public CallExtension configBasicInfoProvider(BasicInfoProvider provider) {
    this.basicInfoProvider = provider;
    return this;
  }

  public void setInitRtcMode(int initRtcMode) {
    this.initRtcMode = initRtcMode;
  }

  public void setCallId(String callId) {
    this.callId = callId;
  }

  /** Whether the caller joins the RTC channel as soon as the call goes out, not when it is accepted. */
  public boolean isJoinRtcWhenCall() {
    return joinRtcWhenCall;
  }

  public void setJoinRtcWhenCall(boolean joinRtcWhenCall) {
    this.joinRtcWhenCall = joinRtcWhenCall;
  }

  public abstract void onKitInit(Context context, String appKey, Object rtcConfig);

  public abstract void onKitUnit();

  public abstract void doCallOutAction();

  public abstract void doReceiveCallAction();

  public abstract void doAcceptCallAction();

  public abstract void doResetCallStateAction();

  public void beforeJoinChannel() {}

  public void afterJoinChannel() {}

  public void beforeLeaveChannel() {}

  public void afterLeaveChannel() {}

  /** With true the RTC engine takes the channel info from setChannelResponseInfo (fast call). */
  public abstract void configGetChannelDisable(boolean disable);

  /** The request for the RTC channel info that the signalling server answers for a fast call. */
  public abstract String getChannelRequestParam();

  public abstract void setChannelResponseInfo(String response);

  public abstract void configCustomUserData(String customUserData);

  /**
   * Returns the RTC engine's code; NERtcCallExtension passes the SDK's join result straight
   * through.
   */
  public abstract int toJoinChannel(String token, String channelName, long uid);

  public abstract int toLeaveChannel();

  public abstract int enableLocalVideo(boolean enable);

  public abstract int muteLocalAudioStream(boolean mute);

  public abstract int muteLocalVideoStream(boolean mute);

  public abstract void switchCamera();

  public abstract int setupLocalVideoCanvas(NERtcVideoView view);

  public abstract int setupRemoteVideoCanvas(NERtcVideoView view, long uid);
}

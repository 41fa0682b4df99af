/*
 * Runs the call kit's RTC side on the NERtc singleton engine. At onKitInit one callback is
 * registered with NERtcCallbackProxyMgr. It turns engine events into calls on notify, keyed by RTC
 * uid, and on the delegate manager, keyed by the account that the BasicInfoProvider looks up. The
 * call-step methods start and release the engine according to initRtcMode, while the channel and
 * media methods pass straight to the engine and return its codes. onKitInit must come first,
 * because it stores the context and app key that initRtc uses.
 */
package com.netease.yunxin.nertc.nertcvideocall.model;

import android.content.Context;
import com.netease.lava.nertc.sdk.NERtc;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.alog.ParameterMap;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERtcCallbackExTemp;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERtcCallbackProxyMgr;
import org.json.JSONException;
import org.json.JSONObject;

/** The default CallExtension, on the RTC SDK's engine. */
public class NERtcCallExtension extends CallExtension {
  private static final String TAG = "NERtcCallExtension";
  private Context context;
  private String appKey;
  /**
   * True only after an init that returned 0; it keeps the engine from being started or released
   * twice.
   */
  private boolean rtcInited;
  private boolean getChannelDisabled;
  /**
   * Set by setChannelResponseInfo; toJoinChannel logs it when getChannelDisabled is true.
   */
  private String channelResponse;
  private String customUserData;

  /**
   * Forwards only the events it overrides; the rest keep NERtcCallbackExTemp's empty bodies, so
   * audio start and stop reach nothing here. notify and delegateMgr must be configured before
   * onKitInit registers this callback, or the first event throws a NullPointerException.
   */
  private final NERtcCallbackExTemp rtcCallback = new NERtcCallbackExTemp() {
    @Override
    public void onJoinChannel(int result, long channelId, long elapsed, long uid) {
      notify.notifyJoinChannel(result, channelId, elapsed);
    }

    @Override
    public void onLeaveChannel(int result) {
      notify.notifyLeaveChannel(result);
    }

    @Override
    public void onUserJoined(long uid) {
      notify.notifyUserJoined(uid);
    }

    @Override
    public void onUserLeave(long uid, int reason) {
      notify.notifyUserLeave(uid, reason);
    }

    @Override
    public void onDisconnect(int reason) {
      notify.notifyDisconnected(reason);
    }

    @Override
    public void onFirstVideoFrameDecoded(long uid, int width, int height) {
      // Width and height are dropped; notify gets only the uid.
      notify.notifyFirstVideoFrameDecoded(uid);
    }

    @Override
    public void onUserVideoStart(long uid, int maxProfile) {
      // The account comes from the provider, and whatever it returns, null included, goes on as it
      // is.
      delegateMgr.onVideoAvailable(accIdOf(uid), true);
    }

    @Override
    public void onUserVideoStop(long uid) {
      delegateMgr.onVideoAvailable(accIdOf(uid), false);
    }

    @Override
    public void onUserAudioMute(long uid, boolean muted) {
      delegateMgr.onAudioMuted(accIdOf(uid), muted);
    }

    @Override
    public void onUserVideoMute(long uid, boolean muted) {
      delegateMgr.onVideoMuted(accIdOf(uid), muted);
    }
  };

  private String accIdOf(long uid) {
    return basicInfoProvider.getAccIdByRtcUid(uid, true);
  }

  /** Starts the RTC engine once; a failure is handed on to the call engine. */
  private void initRtc() {
    if (rtcInited) {
      return;
    }
    // The proxy's inner callback is the engine's one callback, so every event fans out to all
    // added callbacks, this extension's among them.
    int code = NERtc.getInstance().init(context, appKey, NERtcCallbackProxyMgr.getInstance().getInnerCallback());
    // A failed init leaves rtcInited false, so the next call step tries again.
    rtcInited = code == 0;
    if (!rtcInited) {
      ALog.e(TAG, "init rtc failed with code " + code);
      notify.notifySdkInitFailed();
    }
  }

  private void releaseRtc() {
    if (rtcInited) {
      NERtc.getInstance().release();
      rtcInited = false;
    }
  }

  @Override
  public void onKitInit(Context context, String appKey, Object rtcConfig) {
    // The application context outlives any activity the caller passes, so the long-lived engine
    // holds no activity.
    this.context = context.getApplicationContext();
    this.appKey = appKey;
    NERtcCallbackProxyMgr.getInstance().addCallback(rtcCallback);
    // Mode 1 starts the engine here and keeps it until onKitUnit; modes 2 and 3 wait for a call
    // step.
    if (initRtcMode == 1) {
      initRtc();
    }
  }

  @Override
  public void onKitUnit() {
    releaseRtc();
    NERtcCallbackProxyMgr.getInstance().removeCallback(rtcCallback);
  }

  @Override
  public void doCallOutAction() {
    // Calling out starts the engine in every mode. In mode 1 it is already up, and initRtc returns
    // at once.
    initRtc();
  }

  @Override
  public void doReceiveCallAction() {
    // Mode 2 starts the engine on an incoming invitation and mode 3 waits for accept; in mode 1
    // the engine is already up.
    if (initRtcMode == 2) {
      initRtc();
    }
  }

  @Override
  public void doAcceptCallAction() {
    initRtc();
  }

  @Override
  public void doResetCallStateAction() {
    // Only modes 2 and 3 release after a call, so mode 1 keeps one engine across calls.
    if (initRtcMode != 1) {
      releaseRtc();
    }
  }

  @Override
  public void configGetChannelDisable(boolean disable) {
    getChannelDisabled = disable;
  }

  @Override
  public String getChannelRequestParam() {
    try {
      // Gives, for example, {"appKey":"k","callId":"c"}. JSONObject.put with a null value removes
      // the key, so a null callId leaves only appKey.
      return new JSONObject().put("appKey", appKey).put("callId", callId).toString();
    } catch (JSONException e) {
      return null;
    }
  }

  @Override
  public void setChannelResponseInfo(String response) {
    channelResponse = response;
  }

  @Override
  public void configCustomUserData(String customUserData) {
    this.customUserData = customUserData;
  }

  @Override
  public int toJoinChannel(String token, String channelName, long uid) {
    ALog.i(TAG, new ParameterMap("toJoinChannel").append("channelName", channelName).append("uid", uid)
        .append("channelResponse", getChannelDisabled ? channelResponse : null)
        .append("customUserData", customUserData).toValue());
    return NERtc.getInstance().joinChannel(token, channelName, uid);
  }

  @Override
  public int toLeaveChannel() {
    return NERtc.getInstance().leaveChannel();
  }

  @Override
  public int enableLocalVideo(boolean enable) {
    return NERtc.getInstance().enableLocalVideo(enable);
  }

  @Override
  public int muteLocalAudioStream(boolean mute) {
    return NERtc.getInstance().muteLocalAudioStream(mute);
  }

  @Override
  public int muteLocalVideoStream(boolean mute) {
    return NERtc.getInstance().muteLocalVideoStream(mute);
  }

  @Override
  public void switchCamera() {
    NERtc.getInstance().switchCamera();
  }

  @Override
  public int setupLocalVideoCanvas(NERtcVideoView view) {
    return NERtc.getInstance().setupLocalVideoCanvas(view);
  }

  @Override
  public int setupRemoteVideoCanvas(NERtcVideoView view, long uid) {
    return NERtc.getInstance().setupRemoteVideoCanvas(view, uid);
  }
}

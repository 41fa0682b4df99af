/*
 * Static entry point linking the call screens to the one-to-one and group call engines. setup must
 * run first: it keeps the application context that the invitation handlers use to open screens,
 * and it registers those handlers. The do methods wrap each screen's observer before handing it to
 * the engine, and the on...Result methods log each result under its action name and pass it to the
 * screen's observer.
 */
package com.netease.yunxin.nertc.ui.p2p;

import android.content.Context;
import android.content.Intent;

import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.kit.call.group.NEGroupCall;
import com.netease.yunxin.kit.call.group.NEGroupIncomingCallReceiver;
import com.netease.yunxin.kit.call.group.param.GroupConfigParam;
import com.netease.yunxin.kit.call.p2p.NECallEngine;
import com.netease.yunxin.kit.call.p2p.extra.NECallLocalActionMgr;
import com.netease.yunxin.kit.call.p2p.model.NECallEndInfo;
import com.netease.yunxin.kit.call.p2p.model.NECallEngineDelegate;
import com.netease.yunxin.kit.call.p2p.model.NECallInfo;
import com.netease.yunxin.kit.call.p2p.model.NECallTypeChangeInfo;
import com.netease.yunxin.kit.call.p2p.model.NEInviteInfo;
import com.netease.yunxin.kit.call.p2p.model.NESetupConfig;
import com.netease.yunxin.kit.call.p2p.param.NECallParam;
import com.netease.yunxin.kit.call.p2p.param.NEHangupParam;
import com.netease.yunxin.kit.call.p2p.param.NESwitchParam;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;
import com.netease.yunxin.nertc.ui.group.GroupCallActivity;

/**
 * The call UI's link to the engines: sets both up, opens the call screens (an invitation opens them too) and
 * runs the screens' operations, each result passing through here on its way to the screen.
 */
public final class CallUIOperationsMgr {
  private static final String TAG = "CallUIOperationsMgr";
  /**
   * Intent extra keys shared by callIntent and the call screens.
   */
  public static final String EXTRA_ACC_ID = "accId";
  public static final String EXTRA_CALL_TYPE = "callType";
  public static final String EXTRA_IS_CALLED = "isCalled";

  /**
   * The application context from setup; it is null before setup, so the invitation handlers need
   * setup to have run.
   */
  private static Context context;

  /** Opens the one-to-one call screen for an invitation. */
  private static final NECallEngineDelegate INVITED = new NECallEngineDelegate() {
    public void onReceiveInvited(NEInviteInfo info) {
      // The intent from callIntent carries the new-task flag needed to start from the application
      // context; an invitation opens P2PCallActivity with isCalled true.
      context.startActivity(callIntent(context, P2PCallActivity.class, info.callerAccId, info.callType, true));
    }

    public void onCallConnected(NECallInfo info) {
    }

    public void onCallTypeChange(NECallTypeChangeInfo info) {
    }

    public void onCallEnd(NECallEndInfo info) {
    }

    public void onVideoAvailable(String userId, boolean available) {
    }

    public void onVideoMuted(String userId, boolean muted) {
    }

    public void onAudioMuted(String userId, boolean muted) {
    }
  };

  /** Opens the group call screen for an invitation. */
  private static final NEGroupIncomingCallReceiver GROUP_INVITED =
      info -> context.startActivity(GroupCallActivity.intent(context, info, null));

  private CallUIOperationsMgr() {
  }

  /** Sets up the one-to-one and the group call engine for the signed-in user, and the screens' invitations. */
  public static void setup(Context ctx, NESetupConfig config) {
    // Only the application context is kept, so the static field holds no activity.
    context = ctx.getApplicationContext();
    // before the setup, which hands over the invitations kept while offline
    NECallEngine.sharedInstance().addCallDelegate(INVITED);
    NECallEngine.sharedInstance().setup(context, config);
    NECallLocalActionMgr.getInstance().addCallback(new CallLocalActionObserver());
    // The group engine takes the same app key, and the user's RTC uid, from the one-to-one setup
    // config.
    NEGroupCall.instance().init(new GroupConfigParam(context, config.appKey, config.currentUserRtcUid));
    NEGroupCall.instance().configGroupIncomingReceiver(GROUP_INVITED, false);
    NEGroupCall.instance().configGroupIncomingReceiver(GROUP_INVITED, true);
  }

  /** Opens the screen of a one-to-one call to accId, which places the call. */
  public static void startP2PCall(Context ctx, String accId, int callType) {
    // Opens the screen with isCalled false, as the outgoing side.
    ctx.startActivity(callIntent(ctx, P2PCallFragmentActivity.class, accId, callType, false));
  }

  /** Opens the group call screen, which calls the callees. */
  public static void startGroupCall(Context ctx, String... callees) {
    ctx.startActivity(GroupCallActivity.intent(ctx, null, callees));
  }

  static Intent callIntent(Context ctx, Class<?> screen, String accId, int callType, boolean isCalled) {
    // The three extras are the ones CommonCallActivity.onCreate reads; the new-task flag lets a
    // non-activity context start the screen.
    return new Intent(ctx, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(EXTRA_ACC_ID, accId)
        .putExtra(EXTRA_CALL_TYPE, callType).putExtra(EXTRA_IS_CALLED, isCalled);
  }

  public static void doCall(String accId, int callType, NEResultObserver<CommonResult<NECallInfo>> observer) {
    // The engine reports through a CallOperationResultObserver built around the screen's observer
    // and a number that differs for each operation, 0 to 4.
    NECallEngine.sharedInstance().call(new NECallParam(accId, callType), new CallOperationResultObserver(observer, 0));
  }

  public static void doAccept(NEResultObserver<CommonResult<NECallInfo>> observer) {
    NECallEngine.sharedInstance().accept(new CallOperationResultObserver(observer, 1));
  }

  public static void doHangup(NEResultObserver<CommonResult<Void>> observer) {
    NECallEngine.sharedInstance().hangup(new NEHangupParam(), new CallOperationResultObserver(observer, 2));
  }

  public static void doSwitchCallType(NESwitchParam param, NEResultObserver<CommonResult<Void>> observer) {
    NECallEngine.sharedInstance().switchCallType(param, new CallOperationResultObserver(observer, 3));
  }

  /** Refusing an invitation is hanging up while invited. */
  public static void doReject(NEResultObserver<CommonResult<Void>> observer) {
    // The same engine hangup as doHangup; only the number given to the wrapper differs.
    NECallEngine.sharedInstance().hangup(new NEHangupParam(), new CallOperationResultObserver(observer, 4));
  }

  static void onCallResult(NEResultObserver observer, CommonResult result) {
    notify("call", observer, result);
  }

  static void onAcceptResult(NEResultObserver observer, CommonResult result) {
    notify("accept", observer, result);
  }

  static void onHangupResult(NEResultObserver observer, CommonResult result) {
    notify("hangup", observer, result);
  }

  static void onSwitchCallTypeResult(NEResultObserver observer, CommonResult result) {
    notify("switchCallType", observer, result);
  }

  static void onRejectResult(NEResultObserver observer, CommonResult result) {
    notify("reject", observer, result);
  }

  private static void notify(String action, NEResultObserver observer, CommonResult result) {
    ALog.d(TAG, action + " result " + result);
    // A null observer is allowed: the result is still logged.
    if (observer != null) {
      observer.onResult(result);
    }
  }

  /** The engine's local actions: once its call state is reset (6) no call is left to come back to. */
  static void handleLocalAction(int type, int code, Object data) {
    ALog.d(TAG, "local action " + type + ", code " + code);
    // Other local action types are only logged, and dismiss does nothing when no window is shown.
    if (type == 6) {
      CallUIFloatingWindowMgr.dismiss();
    }
  }
}

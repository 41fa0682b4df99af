/*
 * Base for one-to-one call screens: reads the call's parameters from the intent, listens to the
 * shared call engine while the screen lives, and leaves drawing to subclasses through render. A
 * connection or a type change in state 2 redraws the screen; the call's end finishes it, and
 * onDestroy then unregisters it. Subclasses place the call with callIfIdle, fill a container with
 * showVideo, and offer a type change with askSwitch followed by agreeSwitch.
 */
package com.netease.yunxin.nertc.ui.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.kit.call.p2p.NECallEngine;
import com.netease.yunxin.kit.call.p2p.model.NECallEndInfo;
import com.netease.yunxin.kit.call.p2p.model.NECallEngineDelegate;
import com.netease.yunxin.kit.call.p2p.model.NECallInfo;
import com.netease.yunxin.kit.call.p2p.model.NECallType;
import com.netease.yunxin.kit.call.p2p.model.NECallTypeChangeInfo;
import com.netease.yunxin.kit.call.p2p.model.NEInviteInfo;
import com.netease.yunxin.kit.call.p2p.param.NESwitchParam;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;
import com.netease.yunxin.nertc.ui.R;
import com.netease.yunxin.nertc.ui.p2p.CallUIFloatingWindowMgr;
import com.netease.yunxin.nertc.ui.p2p.CallUIOperationsMgr;
import com.netease.yunxin.nertc.ui.utils.Dip2PxKt;

/**
 * A one-to-one call screen: the other party, the call type and whether this side was called come in the
 * intent; the engine's events redraw it, and the call's end closes it.
 */
public abstract class CommonCallActivity extends FragmentActivity implements NECallEngineDelegate {
  protected String accId;
  /**
   * Starts as the intent's type (audio when missing), is replaced by the engine's type for a call
   * under way, and follows each type change in state 2.
   */
  @NECallType protected int callType;
  protected boolean isCalled;
  /**
   * Kept by askSwitch so that agreeSwitch, run later from the dialog, knows which type to switch
   * to.
   */
  private int requestedType;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    accId = getIntent().getStringExtra(CallUIOperationsMgr.EXTRA_ACC_ID);
    callType = getIntent().getIntExtra(CallUIOperationsMgr.EXTRA_CALL_TYPE, NECallType.AUDIO);
    isCalled = getIntent().getBooleanExtra(CallUIOperationsMgr.EXTRA_IS_CALLED, false);
    NECallInfo info = NECallEngine.sharedInstance().getCallInfo();
    if (info.callStatus != 0) {
      // opened again for a call under way, whose type may have changed since
      callType = info.callType;
    }
    NECallEngine.sharedInstance().addCallDelegate(this);
  }

  @Override
  protected void onDestroy() {
    NECallEngine.sharedInstance().removeCallDelegate(this);
    super.onDestroy();
  }

  /** Shows the call as it stands now. */
  protected abstract void render();

  /** The engine's call state: 0 none, 1 calling out, 2 invited, 3 in the call. */
  public int callStatus() {
    return NECallEngine.sharedInstance().getCallInfo().callStatus;
  }

  /** Places the call unless the engine already has one (the screen opened again from its floating window). */
  public void callIfIdle(NEResultObserver<CommonResult<NECallInfo>> observer) {
    // The called side never places a call, and a non-zero status means a call already exists;
    // otherwise the call goes out with the intent's account and type.
    if (!isCalled && callStatus() == 0) {
      CallUIOperationsMgr.doCall(accId, callType, observer);
    }
  }

  /** Puts the other side's picture and this side's into the container while the call is a video call. */
  public void showVideo(ViewGroup container) {
    // Cleared first so a repeated render never stacks old views; an audio call leaves the
    // container empty.
    container.removeAllViews();
    if (callType != NECallType.VIDEO) {
      return;
    }
    NERtcVideoView remote = new NERtcVideoView(this);
    NERtcVideoView local = new NERtcVideoView(this);
    container.addView(remote);
    // The local picture is added second, drawn over the remote one, sized 90 by 160 dp converted
    // to pixels for this screen.
    container.addView(local, new ViewGroup.LayoutParams(Dip2PxKt.dip2Px(90, this), Dip2PxKt.dip2Px(160, this)));
    NECallEngine.sharedInstance().setupLocalView(local);
    // The remote view is attached only once the call is connected; before that, only the local
    // camera is shown.
    if (callStatus() == 3) {
      NECallEngine.sharedInstance().setupRemoteView(remote);
    }
  }

  /** The other side asks to change the call type: the listeners agree or let it be. */
  protected void askSwitch(int type, DialogInterface.OnClickListener agree, DialogInterface.OnClickListener refuse) {
    requestedType = type;
    new AlertDialog.Builder(this)
        .setMessage(type == NECallType.VIDEO ? R.string.call_switch_to_video : R.string.call_switch_to_audio)
        .setPositiveButton(R.string.call_agree, agree).setNegativeButton(R.string.call_refuse, refuse).show();
  }

  protected void agreeSwitch() {
    CallUIOperationsMgr.doSwitchCallType(new NESwitchParam(requestedType, 2), this::showIfFailed);
  }

  public void showIfFailed(CommonResult<?> result) {
    // A zero code is success and shows nothing; any other code is put into the message.
    if (result.code != 0) {
      Toast.makeText(this, getString(R.string.call_failed, result.code), Toast.LENGTH_SHORT).show();
    }
  }

  /** Leaving the screen keeps the call in a floating window, where the app may draw one. */
  @Override
  public void onBackPressed() {
    // When no overlay may be drawn, the screen stays open, so back does nothing.
    if (CallUIFloatingWindowMgr.show(this)) {
      finish();
    }
  }

  @Override
  public void onReceiveInvited(NEInviteInfo info) {
  }

  @Override
  public void onCallConnected(NECallInfo info) {
    render();
  }

  @Override
  public void onCallTypeChange(NECallTypeChangeInfo info) {
    // Other states of the change leave the type and the screen as they are.
    if (info.state == 2) {
      callType = info.callType;
      render();
    }
  }

  @Override
  public void onCallEnd(NECallEndInfo info) {
    finish();
  }

  @Override
  public void onVideoAvailable(String userId, boolean available) {
  }

  @Override
  public void onVideoMuted(String userId, boolean muted) {
  }

  @Override
  public void onAudioMuted(String userId, boolean muted) {
  }
}

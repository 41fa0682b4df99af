/*
 * Runs a one-to-one call on a single layout whose buttons follow the call status: 1 calling out, 2
 * invited, 3 in the call. onCreate finds the views, wires each button, asks to place the call and
 * draws once. render hands the activity to UIRender, which reads callStatus and callType from the
 * base class on every draw. Each operation's result comes back to a static handler here or in
 * UIRender, which redraws, shows a failure or finishes the activity.
 */
package com.netease.yunxin.nertc.ui.p2p;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.yunxin.kit.call.p2p.NECallEngine;
import com.netease.yunxin.kit.call.p2p.model.NECallType;
import com.netease.yunxin.kit.call.p2p.model.NECallTypeChangeInfo;
import com.netease.yunxin.kit.call.p2p.param.NESwitchParam;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;
import com.netease.yunxin.nertc.ui.R;
import com.netease.yunxin.nertc.ui.base.CommonCallActivity;
import com.netease.yunxin.nertc.ui.group.GroupDialogClickListener;

/** The one-to-one call screen in one layout: calling out, invited (accept or reject), in the call. */
public class P2PCallActivity extends CommonCallActivity {
  TextView state;
  ViewGroup video;
  View cancel;
  View accept;
  View reject;
  View hangup;
  View switchCamera;
  View switchType;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_p2p_call);
    state = findViewById(R.id.tv_call_state);
    video = findViewById(R.id.fl_call_video);
    cancel = findViewById(R.id.btn_call_cancel);
    accept = findViewById(R.id.btn_call_accept);
    reject = findViewById(R.id.btn_call_reject);
    hangup = findViewById(R.id.btn_call_hangup);
    switchCamera = findViewById(R.id.btn_call_switch_camera);
    switchType = findViewById(R.id.btn_call_switch_type);
    cancel.setOnClickListener(new P2PCallViewClickListener(this, 0));
    accept.setOnClickListener(new P2PCallViewClickListener(this, 1));
    reject.setOnClickListener(new P2PCallViewClickListener(this, 2));
    hangup.setOnClickListener(new P2PCallViewClickListener(this, 3));
    switchCamera.setOnClickListener(new P2PCallViewClickListener(this, 4));
    // The requested type is the opposite of the current one: a video call asks for audio, and any
    // other type asks for video.
    switchType.setOnClickListener(v -> CallUIOperationsMgr.doSwitchCallType(
        new NESwitchParam(callType == NECallType.VIDEO ? NECallType.AUDIO : NECallType.VIDEO, 1),
        new P2PCallResultObserver(this, 0)));
    // The callback draws again because the result changes the status; the render after it shows
    // the starting state before any result arrives.
    callIfIdle(result -> {
      showIfFailed(result);
      render();
    });
    render();
  }

  @Override
  protected void render() {
    UIRender.render(this);
  }

  @Override
  public void onCallTypeChange(NECallTypeChangeInfo info) {
    // State 1 opens the askSwitch dialog with its two listeners; every other state is left to the
    // base class.
    if (info.state == 1) {
      askSwitch(info.callType, new P2PCallDialogClickListener(this, 0), new GroupDialogClickListener(1));
    } else {
      super.onCallTypeChange(info);
    }
  }

  public static void onHangupClick(P2PCallActivity activity, View view) {
    CallUIOperationsMgr.doHangup(new P2PCallResultObserver(activity, 1));
  }

  public static void onSwitchCameraClick(P2PCallActivity activity, View view) {
    NECallEngine.sharedInstance().switchCamera();
  }

  /**
   * Finishes whatever the result's code is, so a failed hang-up still closes the screen.
   */
  public static void onHangupResult(P2PCallActivity activity, CommonResult result) {
    activity.finish();
  }

  public static void onCallTypeChangeResult(P2PCallActivity activity, CommonResult result) {
    activity.showIfFailed(result);
  }

  public static void onDialogPositiveClick(P2PCallActivity activity, DialogInterface dialog, int which) {
    activity.agreeSwitch();
  }

  /**
   * Only closes the dialog, without calling agreeSwitch.
   */
  public static void onDialogNegativeClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  /** Shows the controls of the call's state, and handles those that the state offers. */
  public static final class UIRender {
    private UIRender() {
    }

    static void render(P2PCallActivity a) {
      int status = a.callStatus();
      boolean isVideo = a.callType == NECallType.VIDEO;
      // Status 3 picks the in-progress text and 2 the invited text; any other value, 1 included,
      // falls back to the calling text. For example, status 2 on an audio call formats the invited
      // string with accId and the audio title.
      int text = status == 3 ? R.string.call_in_progress : status == 2 ? R.string.call_invited : R.string.call_calling;
      a.state.setText(a.getString(text, a.accId, a.getString(isVideo ? R.string.call_signal_call_type_title_video : R.string.call_signal_call_type_title_audio)));
      // Each status shows its own buttons: 1 cancel, 2 accept and reject, 3 hang-up and type
      // switch, plus camera switch on video. A status outside 1 to 3 hides them all.
      show(a.cancel, status == 1);
      show(a.accept, status == 2);
      show(a.reject, status == 2);
      show(a.hangup, status == 3);
      show(a.switchCamera, status == 3 && isVideo);
      show(a.switchType, status == 3);
      // The video container is handed over on every draw, audio calls included.
      a.showVideo(a.video);
    }

    private static void show(View view, boolean visible) {
      // GONE rather than INVISIBLE, so hidden buttons take no room in the layout.
      view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void onCancelClick(P2PCallActivity activity, View view) {
      CallUIOperationsMgr.doHangup(new P2PCallResultObserver(activity, 1));
    }

    public static void onAcceptClick(P2PCallActivity activity, View view) {
      // After the result the screen is redrawn rather than finished, so a success shows whatever
      // controls the new status offers.
      CallUIOperationsMgr.doAccept(result -> {
        activity.showIfFailed(result);
        activity.render();
      });
    }

    public static void onRejectClick(P2PCallActivity activity, View view) {
      CallUIOperationsMgr.doReject(new P2PCallResultObserver(activity, 1));
    }
  }
}

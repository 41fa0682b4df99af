/*
 * Gives the caller a screen for a voice call, and serves as the base of the video one. Once its
 * view is built, it asks the hosting CommonCallActivity to place the call. The outcome comes back
 * to onCallResult, which closes the screen on failure or redraws on success. render reads the
 * status and the callee's account from the activity on every call.
 */
package com.netease.yunxin.nertc.ui.p2p.fragment.caller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.inputmethod.SharedCallback;
import androidx.fragment.app.Fragment;

import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;
import com.netease.yunxin.nertc.ui.R;
import com.netease.yunxin.nertc.ui.base.CommonCallActivity;
import com.netease.yunxin.nertc.ui.p2p.CallUIOperationsMgr;

/** The caller's view of a voice call: places the call, shows whether it rings or runs, and hangs up. */
public class AudioCallerFragment extends Fragment {
  TextView state;
  Button hangup;
  ViewGroup video;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_caller, container, false);
    state = view.findViewById(R.id.tv_caller_state);
    hangup = view.findViewById(R.id.btn_caller_hangup);
    video = view.findViewById(R.id.fl_caller_video);
    // Hang-up finishes the activity whatever the result is.
    hangup.setOnClickListener(v -> CallUIOperationsMgr.doHangup(result -> requireActivity().finish()));
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // The callback carries 4 for the video subclass and 3 otherwise, together with this fragment.
    callActivity().callIfIdle(new SharedCallback(this instanceof VideoCallerFragment ? 4 : 3, this));
    render();
  }

  /**
   * The host must be a CommonCallActivity; any other activity makes this cast throw.
   */
  CommonCallActivity callActivity() {
    return (CommonCallActivity) requireActivity();
  }

  /** Shows the call's state: ringing or running. */
  public void render() {
    CommonCallActivity activity = callActivity();
    // Only status 3 counts as in the call; every other status shows the calling text and the
    // cancel label.
    boolean inCall = activity.callStatus() == 3;
    String accId = activity.getIntent().getStringExtra(CallUIOperationsMgr.EXTRA_ACC_ID);
    state.setText(getString(inCall ? R.string.call_in_progress : R.string.call_calling, accId, getString(typeName())));
    hangup.setText(inCall ? R.string.call_hangup : R.string.call_cancel);
  }

  int typeName() {
    return R.string.call_signal_call_type_title_audio;
  }

  /** The result of placing the call: a call that failed to start closes the screen. */
  public static void onCallResult(AudioCallerFragment fragment, CommonResult result) {
    fragment.callActivity().showIfFailed(result);
    // Any non-zero code finishes the activity. On success the fragment is redrawn only while it is
    // still added, since render touches its views.
    if (result.code != 0) {
      fragment.requireActivity().finish();
    } else if (fragment.isAdded()) {
      fragment.render();
    }
  }
}

/*
 * Hosts the caller's one-to-one call screen in a full-screen fragment chosen by the call type, and
 * swaps that fragment when the type changes. render either replaces the fragment or lets the
 * current one redraw. The fragment itself places the call and draws its state once its view
 * exists.
 */
package com.netease.yunxin.nertc.ui.p2p;

import android.content.DialogInterface;
import android.os.Bundle;

import com.netease.yunxin.kit.call.p2p.model.NECallType;
import com.netease.yunxin.kit.call.p2p.model.NECallTypeChangeInfo;
import com.netease.yunxin.nertc.ui.base.CommonCallActivity;
import com.netease.yunxin.nertc.ui.group.GroupDialogClickListener;
import com.netease.yunxin.nertc.ui.p2p.fragment.caller.AudioCallerFragment;
import com.netease.yunxin.nertc.ui.p2p.fragment.caller.VideoCallerFragment;

/** The one-to-one call screen of the caller, in a fragment for the call's type that places the call. */
public class P2PCallFragmentActivity extends CommonCallActivity {
  private AudioCallerFragment fragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    render();
  }

  /** Shows the fragment of the call's type, which shows the call's state. */
  @Override
  protected void render() {
    boolean isVideo = callType == NECallType.VIDEO;
    // Replaces the fragment only when there is none yet or its kind disagrees with the type. For
    // example, an audio fragment on a call that is now video gives true != false, so a
    // VideoCallerFragment takes its place.
    if (fragment == null || isVideo != fragment instanceof VideoCallerFragment) {
      fragment = isVideo ? new VideoCallerFragment() : new AudioCallerFragment();
      // commitNow runs the replacement before render returns rather than queuing it.
      getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
    } else {
      fragment.render();
    }
  }

  @Override
  public void onCallTypeChange(NECallTypeChangeInfo info) {
    if (info.state == 1) {
      // These listener codes, 1 and 2, differ from the 0 and 1 that P2PCallActivity passes.
      askSwitch(info.callType, new P2PCallDialogClickListener(this, 1), new GroupDialogClickListener(2));
    } else {
      super.onCallTypeChange(info);
    }
  }

  public static void onDialogPositiveClick(P2PCallFragmentActivity activity, DialogInterface dialog, int which) {
    activity.agreeSwitch();
  }

  public static void onDialogNegativeClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}

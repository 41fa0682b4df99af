package com.netease.yunxin.nertc.ui.group;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.netease.yunxin.kit.call.group.NEGroupCallInfo;
import com.netease.yunxin.kit.call.group.param.GroupCallParam;
import com.netease.yunxin.kit.call.group.result.BaseActionResult;
import com.netease.yunxin.kit.call.group.result.GroupAcceptResult;
import com.netease.yunxin.kit.call.group.result.GroupCallResult;

/** The group call screen; so far only its answers to starting and accepting a call: a failed one closes it. */
public class GroupCallActivity extends Activity {
  private static final int CODE_SUCCESS = 200;

  public static void onGroupCallResult(GroupCallActivity activity, GroupCallParam param, ImageView view,
      GroupCallResult result) {
    finishIfFailed(activity, result);
  }

  public static void onGroupAcceptResult(GroupCallActivity activity, NEGroupCallInfo info, View view,
      GroupAcceptResult result) {
    finishIfFailed(activity, result);
  }

  private static void finishIfFailed(GroupCallActivity activity, BaseActionResult result) {
    if (result.sdkCode != CODE_SUCCESS || result.dataCode != 0) {
      activity.finish();
    }
  }
}

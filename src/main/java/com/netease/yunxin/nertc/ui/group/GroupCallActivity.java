/*
 * Runs one group call screen in one of three modes chosen from the intent: calling the listed
 * callees, answering a received invitation, or joining a call by its id. The static
 * onGroupCallResult, onGroupAcceptResult and onJoinResult take the screen as a parameter and
 * handle each request's result: a failure finishes the screen, and success shows the call in
 * progress. Member accounts are remembered in shownMembers before their profiles are fetched, so
 * each account is looked up once however often member changes report it.
 */
package com.netease.yunxin.nertc.ui.group;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.inputmethod.SharedCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.lava.nertc.sdk.NERtc;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.yunxin.kit.call.group.GroupCallHangupEvent;
import com.netease.yunxin.kit.call.group.GroupCallMember;
import com.netease.yunxin.kit.call.group.NEGroupCall;
import com.netease.yunxin.kit.call.group.NEGroupCallActionObserver;
import com.netease.yunxin.kit.call.group.NEGroupCallInfo;
import com.netease.yunxin.kit.call.group.internal.GroupActionResultDispatcher;
import com.netease.yunxin.kit.call.group.param.GroupAcceptParam;
import com.netease.yunxin.kit.call.group.param.GroupCallParam;
import com.netease.yunxin.kit.call.group.param.GroupHangupParam;
import com.netease.yunxin.kit.call.group.param.GroupJoinParam;
import com.netease.yunxin.kit.call.group.result.BaseActionResult;
import com.netease.yunxin.kit.call.group.result.GroupAcceptResult;
import com.netease.yunxin.kit.call.group.result.GroupCallResult;
import com.netease.yunxin.kit.call.group.result.GroupJoinResult;
import com.netease.yunxin.nertc.ui.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The group call screen: calls the callees in its intent, or answers the invitation in it, or joins the call
 * whose id it holds; shows the members' avatars, mutes the microphone, turns the camera on and off, hangs up.
 */
public class GroupCallActivity extends FragmentActivity implements NEGroupCallActionObserver {
  private static final int CODE_SUCCESS = 200;
  private static final String EXTRA_CALL_INFO = "groupCallInfo";
  private static final String EXTRA_CALLEES = "groupCallees";
  public static final String EXTRA_CALL_ID = "groupCallId";

  private final GroupUserInfoFetcher userInfoFetcher = new GroupUserInfoFetcher();
  /**
   * Accounts already fetched or being fetched; Set.add returning false is what drops duplicates.
   */
  private final Set<String> shownMembers = new HashSet<>();
  private GroupMemberAvatarAdapter adapter;
  private TextView state;
  /**
   * The call this screen belongs to: taken from the invitation, from the join extra, or from a
   * successful call result. It is null until then, which makes hangup just close the screen.
   */
  private String callId;

  /** The screen for an invitation (info) or for calling the callees. */
  public static Intent intent(Context context, NEGroupCallInfo info, String[] callees) {
    // Pass null callees for an invitation and null info to place a call; with neither, onCreate
    // joins by EXTRA_CALL_ID, which this method does not set.
    return new Intent(context, GroupCallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .putExtra(EXTRA_CALL_INFO, info).putExtra(EXTRA_CALLEES, callees);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_group_call);
    state = findViewById(R.id.tv_group_state);
    adapter = new GroupMemberAvatarAdapter(this);
    RecyclerView members = findViewById(R.id.rv_group_members);
    members.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    members.setAdapter(adapter);
    ImageView mute = findViewById(R.id.iv_group_mute);
    mute.setOnClickListener(new GroupCallClickListener(this, mute, 0));
    ImageView camera = findViewById(R.id.iv_group_camera);
    camera.setOnClickListener(new GroupCallClickListener(this, camera, 1));
    findViewById(R.id.btn_group_hangup).setOnClickListener(v -> hangup());
    View accept = findViewById(R.id.btn_group_accept);
    // Registered before any request goes out, and paired with the same call with false in
    // onDestroy.
    NEGroupCall.instance().configGroupActionObserver(this, true);

    String[] callees = getIntent().getStringArrayExtra(EXTRA_CALLEES);
    NEGroupCallInfo info = (NEGroupCallInfo) getIntent().getSerializableExtra(EXTRA_CALL_INFO);
    List<String> accIds = new ArrayList<>();
    // Callees are checked first, so an intent carrying both callees and info places a new call.
    if (callees != null) {
      GroupCallParam param = new GroupCallParam.Builder().callees(callees).build();
      NEGroupCall.instance().groupCall(param, new GroupActionResultDispatcher(this, param, camera, 3));
      // The caller shows itself first, then each callee in the given order.
      accIds.add(NIMClient.getCurrentAccount());
      for (String callee : callees) {
        accIds.add(callee);
      }
    } else if (info != null) {
      // Known from the invitation at once, so hangup works even before accepting.
      callId = info.callId;
      state.setText(getString(R.string.group_call_invited, info.callerAccId));
      accept.setVisibility(View.VISIBLE);
      accept.setOnClickListener(v -> NEGroupCall.instance().groupAccept(new GroupAcceptParam(info.callId),
          new GroupActionResultDispatcher(this, info, v, 4)));
      accIds.add(info.callerAccId);
      for (GroupCallMember member : info.getUserListWithoutCaller()) {
        accIds.add(member.accId);
      }
    } else {
      // Join mode starts with no known members; the member list comes with the join result and
      // goes through newMembers.
      callId = getIntent().getStringExtra(EXTRA_CALL_ID);
      NEGroupCall.instance().groupJoin(new GroupJoinParam(callId), new GroupCallResultObserver(this, 2));
    }
    // Marked before the lookup, so a member change arriving meanwhile does not fetch the same
    // accounts again.
    shownMembers.addAll(accIds);
    userInfoFetcher.getUserInfoList(accIds, new GroupCallResultObserver(this, 0));
  }

  @Override
  protected void onDestroy() {
    NEGroupCall.instance().configGroupActionObserver(this, false);
    super.onDestroy();
  }

  /** Asks before leaving the call. */
  @Override
  public void onBackPressed() {
    new AlertDialog.Builder(this).setMessage(R.string.group_call_leave)
        .setPositiveButton(R.string.call_hangup, (dialog, which) -> hangup())
        .setNegativeButton(R.string.call_cancel, new GroupDialogClickListener(0)).show();
  }

  private void hangup() {
    // Without a call id no hangup request can be built, so the screen just closes.
    if (callId == null) {
      finish();
      return;
    }
    // The screen closes whatever the hangup result is.
    NEGroupCall.instance().groupHangup(new GroupHangupParam(callId), result -> finish());
  }

  @Override
  public void onGroupCallHangup(GroupCallHangupEvent event) {
    // Hangups of other calls are ignored; while callId is still null, nothing matches.
    if (event.callId.equals(callId)) {
      finish();
    }
  }

  /** Members new to the screen are looked up and shown. */
  @Override
  public void onMemberChanged(String changedCallId, List<GroupCallMember> userList) {
    List<String> added = newMembers(changedCallId, userList);
    if (!added.isEmpty()) {
      userInfoFetcher.getUserInfoList(added, new SharedCallback(2, adapter));
    }
  }

  private List<String> newMembers(String changedCallId, List<GroupCallMember> userList) {
    List<String> added = new ArrayList<>();
    for (GroupCallMember member : userList) {
      // Example: with a and b shown, a change listing b and c for this call gives [c] and adds c
      // to the shown set; a change for another call id adds nothing.
      if (changedCallId.equals(callId) && shownMembers.add(member.accId)) {
        added.add(member.accId);
      }
    }
    return added;
  }

  public static void onGroupCallResult(GroupCallActivity activity, GroupCallParam param, ImageView view,
      GroupCallResult result) {
    if (!finishIfFailed(activity, result)) {
      // The call id only exists once the call succeeds; from then on, hangup and hangup events
      // match it.
      activity.callId = result.callId;
      activity.state.setText(R.string.group_call_in_progress);
    }
  }

  public static void onGroupAcceptResult(GroupCallActivity activity, NEGroupCallInfo info, View view,
      GroupAcceptResult result) {
    if (!finishIfFailed(activity, result)) {
      // The view is the accept button, hidden once accepted so it cannot be pressed twice.
      view.setVisibility(View.GONE);
      activity.state.setText(R.string.group_call_in_progress);
    }
  }

  static void onJoinResult(GroupCallActivity activity, GroupJoinResult result) {
    if (!finishIfFailed(activity, result)) {
      activity.state.setText(R.string.group_call_in_progress);
      // Only members not yet shown are fetched, using the call id set from the join extra.
      activity.userInfoFetcher.getUserInfoList(
          activity.newMembers(activity.callId, result.callInfo.getMemberList()),
          new GroupCallResultObserver(activity, 1));
    }
  }

  private static boolean finishIfFailed(GroupCallActivity activity, BaseActionResult result) {
    // Both codes must pass: sdkCode 200 with dataCode 1 still finishes the screen.
    if (result.sdkCode != CODE_SUCCESS || result.dataCode != 0) {
      activity.finish();
      return true;
    }
    return false;
  }

  static void onUserInfoListResult(GroupCallActivity activity, List<GroupMemberInfo> list) {
    showMembers(activity.adapter, list);
  }

  static void onMemberInfoListResult(GroupCallActivity activity, List<GroupMemberInfo> list) {
    showMembers(activity.adapter, list);
  }

  /** Shows the members' avatars. */
  public static void showMembers(GroupMemberAvatarAdapter adapter, List<GroupMemberInfo> list) {
    // Appends without checking for duplicates; that check happens in shownMembers before each
    // fetch.
    adapter.addAll(list);
  }

  /** The microphone icon: selected while muted. */
  static void handleIconClick(GroupCallActivity activity, ImageView icon, View view) {
    // Toggled first, then the new state is applied: a selected icon mutes the local audio stream.
    icon.setSelected(!icon.isSelected());
    NERtc.getInstance().muteLocalAudioStream(icon.isSelected());
  }

  /** The camera icon: selected while the camera is on. */
  static void handleIconSwitch(GroupCallActivity activity, ImageView icon, View view) {
    icon.setSelected(!icon.isSelected());
    // A selected icon turns local video on, and an unselected one turns it off.
    NERtc.getInstance().enableLocalVideo(icon.isSelected());
  }

  static void onDialogNegativeClick(DialogInterface dialog, int which) {
    // Only dismisses the dialog; the call goes on.
    dialog.dismiss();
  }
}

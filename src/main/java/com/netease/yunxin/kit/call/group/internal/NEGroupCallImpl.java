/*
 * Turns each public operation into a request sent by NEGroupCallNetCore. The static on…Result
 * methods take a response, update the engine's state, then report through report(). The shared
 * state is callInfo, the one call this device holds, and rtcChannelName, which is set only while
 * an RTC channel is joined. groupCall sets callInfo before its request; a successful call, accept
 * or join fills it and joins RTC; a hangup, a close push or release clears both. init must run
 * before any request, since it sets the app key and account that every request sends.
 */
package com.netease.yunxin.kit.call.group.internal;

import android.content.Context;
import android.text.TextUtils;

import com.netease.lava.nertc.sdk.NERtc;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.notification.V2NIMCustomNotification;
import com.netease.nimlib.sdk.v2.passthrough.V2NIMPassthroughListener;
import com.netease.nimlib.sdk.v2.passthrough.V2NIMPassthroughService;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.kit.call.group.GroupCallLocalActionObserver;
import com.netease.yunxin.kit.call.group.GroupCallMember;
import com.netease.yunxin.kit.call.group.NEGroupCall;
import com.netease.yunxin.kit.call.group.NEGroupCallActionObserver;
import com.netease.yunxin.kit.call.group.NEGroupCallInfo;
import com.netease.yunxin.kit.call.group.NEGroupCallbackMgr;
import com.netease.yunxin.kit.call.group.NEGroupIncomingCallReceiver;
import com.netease.yunxin.kit.call.group.PushConfigProviderForGroup;
import com.netease.yunxin.kit.call.group.internal.net.NEGroupCallNetCore;
import com.netease.yunxin.kit.call.group.internal.net.request.BaseRequest;
import com.netease.yunxin.kit.call.group.internal.net.request.CallRequest;
import com.netease.yunxin.kit.call.group.internal.net.request.InviteRequest;
import com.netease.yunxin.kit.call.group.internal.net.request.JoinRequest;
import com.netease.yunxin.kit.call.group.internal.net.request.QueryCallInfoRequest;
import com.netease.yunxin.kit.call.group.internal.net.request.QueryMemberRequest;
import com.netease.yunxin.kit.call.group.internal.net.request.UpdateRequest;
import com.netease.yunxin.kit.call.group.internal.net.response.CallResponse;
import com.netease.yunxin.kit.call.group.internal.net.response.InviteResponse;
import com.netease.yunxin.kit.call.group.internal.net.response.JoinResponse;
import com.netease.yunxin.kit.call.group.internal.net.response.QueryCallInfoResponse;
import com.netease.yunxin.kit.call.group.internal.net.response.QueryMemberResponse;
import com.netease.yunxin.kit.call.group.internal.net.response.UpdateResponse;
import com.netease.yunxin.kit.call.group.param.GroupAcceptParam;
import com.netease.yunxin.kit.call.group.param.GroupCallParam;
import com.netease.yunxin.kit.call.group.param.GroupConfigParam;
import com.netease.yunxin.kit.call.group.param.GroupHangupParam;
import com.netease.yunxin.kit.call.group.param.GroupInviteParam;
import com.netease.yunxin.kit.call.group.param.GroupJoinParam;
import com.netease.yunxin.kit.call.group.param.GroupQueryCallInfoParam;
import com.netease.yunxin.kit.call.group.param.GroupQueryMembersParam;
import com.netease.yunxin.kit.call.group.result.BaseActionResult;
import com.netease.yunxin.kit.call.group.result.GroupAcceptResult;
import com.netease.yunxin.kit.call.group.result.GroupCallResult;
import com.netease.yunxin.kit.call.group.result.GroupHangupResult;
import com.netease.yunxin.kit.call.group.result.GroupInviteResult;
import com.netease.yunxin.kit.call.group.result.GroupJoinResult;
import com.netease.yunxin.kit.call.group.result.GroupQueryCallInfoResult;
import com.netease.yunxin.kit.call.group.result.GroupQueryMembersResult;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERtcCallbackProxyMgr;

import java.util.List;

/**
 * The group-call engine. Each operation goes to the group-call server through the IM SDK's passthrough proxy;
 * the engine keeps the call this device is in or is invited to, joins and leaves its RTC room, and hands the
 * server's pushes to NEGroupCallbackMgr.
 */
public class NEGroupCallImpl extends NEGroupCall {
  private static final String TAG = "NEGroupCallImpl";
  /** A member's states; an update request sets the one it names. */
  static final int STATE_IN_CALL = 2;
  /**
   * Sent as a string in hangup requests. inCall counts only state 2 as in the call, so a member in
   * state 3 can be invited again.
   */
  static final int STATE_LEFT = 3;
  /** Seconds that an invitation waits for an answer. */
  private static final int CALL_TIMEOUT = 30;

  /**
   * Each passthrough push's body goes to onServerPush; keeping one final listener object lets
   * release remove the same instance.
   */
  private final V2NIMPassthroughListener passthroughListener = notify -> onServerPush(notify.getBody());
  private Context context;
  /**
   * Sent in call, accept, hangup and join requests; it is 0 until init runs.
   */
  private long rtcUid;
  /**
   * The one call this device holds, or null when there is none. It is set by groupCall, by an
   * invitation push while idle, or by a successful accept or join.
   */
  private NEGroupCallInfo callInfo;
  /**
   * Non-null only after joinChannel returned 0; endCall leaves the RTC channel only in that case.
   */
  private String rtcChannelName;
  private PushConfigProviderForGroup pushConfigProvider;

  @Override
  public void preInit() {
    // init also calls this, after setting the statics that requests depend on.
    NIMClient.getService(V2NIMPassthroughService.class).addPassthroughListener(passthroughListener);
  }

  @Override
  public void init(GroupConfigParam param) {
    ALog.i(TAG, "init appKey " + param.appKey + ", rtcUid " + param.currentUserRtcUid);
    // Only the application context is kept, so the engine doesn't hold an activity; joinRtc passes
    // it to NERtc.
    context = param.context.getApplicationContext();
    rtcUid = param.currentUserRtcUid;
    BaseRequest.appKey = param.appKey;
    // The IM account logged in at this moment. Every request sends it, and enterCall uses it to
    // look up this device's RTC uid.
    BaseRequest.currentUserAccId = NIMClient.getCurrentAccount();
    preInit();
  }

  @Override
  public void release() {
    NIMClient.getService(V2NIMPassthroughService.class).removePassthroughListener(passthroughListener);
    // Leaves any joined RTC channel and drops the current call without telling the server.
    endCall();
  }

  @Override
  public void groupCall(GroupCallParam param, NEResultObserver<GroupCallResult> callback) {
    // The call id from the param is sent, but onCallResult takes the call id from the server's
    // answer.
    CallRequest request = new CallRequest(param.callId, BaseRequest.currentUserAccId, rtcUid, param.calleeList,
        param.extraInfo, CALL_TIMEOUT);
    request.groupId = param.groupId;
    request.groupType = param.groupType;
    request.inviteMode = param.inviteMode;
    request.joinMode = param.joinMode;
    // With no provider, the request carries no push parameters.
    request.pushParam = pushConfigProvider == null ? null : pushConfigProvider.providePushParam(param);
    NEGroupCallInfo info = new NEGroupCallInfo();
    info.callerAccId = BaseRequest.currentUserAccId;
    info.groupId = param.groupId;
    info.groupType = param.groupType;
    info.inviteMode = param.inviteMode;
    info.joinMode = param.joinMode;
    info.extraInfo = param.extraInfo;
    info.timeout = CALL_TIMEOUT;
    // Callees start as fresh member records; the caller is added only when the server answers.
    for (String callee : param.calleeList) {
      info.memberList.add(new GroupCallMember(callee));
    }
    // Set before sending so onCallResult can fill in the server's fields; this replaces any call
    // already held.
    callInfo = info;
    NEGroupCallNetCore.sendRequest(request, CallResponse.class, new GroupCallResultDispatcher(this, callback, 2));
  }

  @Override
  public void groupHangup(GroupHangupParam param, NEResultObserver<GroupHangupResult> callback) {
    // Leaving is an update to STATE_LEFT, sent with the given reason; onHangupResult then ends the
    // local call.
    UpdateRequest request = new UpdateRequest(param.callId, BaseRequest.currentUserAccId, rtcUid,
        String.valueOf(STATE_LEFT), param.reason);
    NEGroupCallNetCore.sendRequest(request, UpdateResponse.class,
        new GroupActionResultDispatcher(this, param, callback, 1));
  }

  @Override
  public void groupQueryCallInfo(GroupQueryCallInfoParam param, NEResultObserver<GroupQueryCallInfoResult> callback) {
    // Queries only read: their results change no engine state and are not reported to
    // NEGroupCallbackMgr.
    NEGroupCallNetCore.sendRequest(new QueryCallInfoRequest(param.callId, BaseRequest.currentUserAccId),
        QueryCallInfoResponse.class, new GroupCallResultDispatcher(this, callback, 0));
  }

  @Override
  public void groupQueryMembers(GroupQueryMembersParam param, NEResultObserver<GroupQueryMembersResult> callback) {
    NEGroupCallNetCore.sendRequest(new QueryMemberRequest(param.callId, BaseRequest.currentUserAccId),
        QueryMemberResponse.class, new GroupActionResultDispatcher(this, param, callback, 0));
  }

  @Override
  public void groupAccept(GroupAcceptParam param, NEResultObserver<GroupAcceptResult> callback) {
    // Accepting is an update to STATE_IN_CALL with no reason; the answer carries the whole call,
    // which onUpdateResult enters.
    UpdateRequest request = new UpdateRequest(param.callId, BaseRequest.currentUserAccId, rtcUid,
        String.valueOf(STATE_IN_CALL), null);
    NEGroupCallNetCore.sendRequest(request, UpdateResponse.class, new GroupCallResultDispatcher(this, callback, 3));
  }

  @Override
  public void groupJoin(GroupJoinParam param, NEResultObserver<GroupJoinResult> callback) {
    // Sends this device's rtcUid; a successful answer makes the call current through enterCall.
    NEGroupCallNetCore.sendRequest(new JoinRequest(param.callId, BaseRequest.currentUserAccId, rtcUid),
        JoinResponse.class, new GroupCallResultDispatcher(this, callback, 1));
  }

  @Override
  public void groupInvite(GroupInviteParam param, NEResultObserver<GroupInviteResult> callback) {
    // Only the call id and callees go to the server; local member records change in
    // onInviteResult, and only if the invite succeeds.
    NEGroupCallNetCore.sendRequest(new InviteRequest(param.callId, BaseRequest.currentUserAccId, param.calleeList),
        InviteResponse.class, new GroupActionResultDispatcher(this, param, callback, 2));
  }

  @Override
  public void configGroupActionObserver(NEGroupCallActionObserver observer, boolean isAdd) {
    if (isAdd) {
      NEGroupCallbackMgr.instance().addCallActionObserver(observer);
    } else {
      NEGroupCallbackMgr.instance().removeCallActionObserver(observer);
    }
  }

  @Override
  public void configGroupIncomingReceiver(NEGroupIncomingCallReceiver receiver, boolean isAdd) {
    if (isAdd) {
      NEGroupCallbackMgr.instance().addIncomingCallReceiver(receiver);
    } else {
      NEGroupCallbackMgr.instance().removeIncomingCallReceiver(receiver);
    }
  }

  @Override
  public NEGroupCallInfo currentGroupCallInfo() {
    return callInfo;
  }

  @Override
  public boolean ifMsgFromKit(V2NIMCustomNotification notification) {
    // Null or empty content is never counted as the kit's; otherwise GroupTypeMsg decides.
    return !TextUtils.isEmpty(notification.getContent()) && GroupTypeMsg.ifMsgFromKit(notification.getContent());
  }

  @Override
  public void setPushConfigProviderForGroup(PushConfigProviderForGroup provider) {
    pushConfigProvider = provider;
  }

  static void onCallResult(NEGroupCallImpl impl, NEResultObserver observer, CallResponse response) {
    // Reads the call that groupCall stored before sending.
    NEGroupCallInfo info = impl.callInfo;
    if (response.isSuccessfull()) {
      info.callId = response.callId;
      info.startTimestamp = response.startTimestamp;
      info.rtcChannelName = response.rtcChannelName;
      // This device is the caller, so it is marked in the call at once with the uid the server
      // gave, and that uid joins RTC.
      info.appendOrUpdateCaller(response.callerRtcUid, STATE_IN_CALL);
      impl.joinRtc(response.rtcToken, response.rtcChannelName, response.callerRtcUid);
    } else {
      // A failed call leaves the device with no call.
      impl.callInfo = null;
    }
    // Reported on success and failure alike, with the server's code and data code.
    impl.report(GroupCallLocalActionObserver.ACTION_CALL, new GroupCallResult(response.code, response.dataCode,
        response.callId, response.callerRtcUid, response.startTimestamp), observer);
  }

  /** The answer to an accept, which carries the same call as a join's. */
  static void onUpdateResult(NEGroupCallImpl impl, NEResultObserver observer, UpdateResponse response) {
    if (response.isSuccessfull()) {
      // Rebuilt from the update's code, error and proxyData and then parsed, so enterCall sees the
      // same fields a join answer has.
      JoinResponse call = new JoinResponse(response.code, response.error, response.proxyData);
      call.parse(response.proxyData);
      impl.enterCall(call);
    }
    // The accept result carries no call info; callers read it from currentGroupCallInfo.
    impl.report(GroupCallLocalActionObserver.ACTION_ACCEPT,
        new GroupAcceptResult(response.code, response.dataCode, response.callId), observer);
  }

  static void onJoinResult(NEGroupCallImpl impl, NEResultObserver observer, JoinResponse response) {
    // On failure the current call is left as it was, and the result's info is null.
    NEGroupCallInfo info = response.isSuccessfull() ? impl.enterCall(response) : null;
    impl.report(GroupCallLocalActionObserver.ACTION_JOIN,
        new GroupJoinResult(response.code, response.dataCode, response.callId, info), observer);
  }

  static void onHangupResult(NEGroupCallImpl impl, GroupHangupParam param, NEResultObserver observer,
      UpdateResponse response) {
    // The local call ends whether or not the server accepted the update, but only when the hangup
    // names the held call; hanging up another call id changes nothing here.
    if (impl.callInfo != null && TextUtils.equals(impl.callInfo.callId, param.callId)) {
      impl.endCall();
    }
    impl.report(GroupCallLocalActionObserver.ACTION_HANGUP,
        new GroupHangupResult(response.code, response.dataCode, param.callId, param.reason), observer);
  }

  static void onInviteResult(NEGroupCallImpl impl, GroupInviteParam param, NEResultObserver observer,
      InviteResponse response) {
    if (response.isSuccessfull()) {
      // Callees already in the call keep their record; anyone else, including members who left, is
      // reset to a fresh record. Example: callee b with state 3 is replaced by a new record for b.
      for (String callee : param.calleeList) {
        if (!impl.inCall(callee)) {
          impl.updateMember(param.callId, new GroupCallMember(callee));
        }
      }
    }
    impl.report(GroupCallLocalActionObserver.ACTION_INVITE,
        new GroupInviteResult(response.code, response.dataCode, param.callId), observer);
  }

  static void onQueryCallInfoResult(NEGroupCallImpl impl, NEResultObserver observer, QueryCallInfoResponse response) {
    // Stays null on failure.
    NEGroupCallInfo info = null;
    if (response.isSuccessfull()) {
      // A new object: the engine's current call is not touched, and group id, group type and
      // members stay unset.
      info = new NEGroupCallInfo();
      info.callId = response.callId;
      info.callerAccId = response.callerAccId;
      info.inviteMode = response.inviteMode;
      info.joinMode = response.joinMode;
      info.extraInfo = response.extraInfo;
      info.startTimestamp = response.startTimestamp;
      info.rtcChannelName = response.rtcChannelName;
      info.timeout = response.timeout;
    }
    // Sent only to the requester; nothing goes to NEGroupCallbackMgr.
    if (observer != null) {
      observer.onResult(new GroupQueryCallInfoResult(response.code, response.dataCode, response.callId, info));
    }
  }

  static void onQueryMembersResult(NEGroupCallImpl impl, NEResultObserver observer, GroupQueryMembersParam param,
      QueryMemberResponse response) {
    // Null on failure; the caller is reported apart from response.userList.
    GroupCallMember caller = null;
    if (response.isSuccessfull()) {
      caller = new GroupCallMember(response.callerAccId, response.callerRtcUid);
      caller.state = response.callerState;
    }
    if (observer != null) {
      observer.onResult(new GroupQueryMembersResult(response.code, response.dataCode, param.callId, caller,
          response.userList));
    }
  }

  private void report(int actionId, BaseActionResult result, NEResultObserver observer) {
    // NEGroupCallbackMgr hears the result first, then the requester; a null observer only skips
    // the second step.
    NEGroupCallbackMgr.instance().onLocalAction(actionId, result);
    if (observer != null) {
      observer.onResult(result);
    }
  }

  /** Takes the call the server gave as this device's and joins its RTC room with the uid it holds here. */
  private NEGroupCallInfo enterCall(JoinResponse response) {
    NEGroupCallInfo info = new NEGroupCallInfo();
    info.callId = response.callId;
    info.callerAccId = response.callerAccId;
    // The server's list object becomes the member list directly.
    info.memberList = response.userList;
    info.groupId = response.groupId;
    info.groupType = response.groupType;
    info.inviteMode = response.inviteMode;
    info.joinMode = response.joinMode;
    info.extraInfo = response.extraInfo;
    info.startTimestamp = response.startTimestamp;
    info.rtcChannelName = response.rtcChannelName;
    info.appendOrUpdateCaller(response.callerRtcUid, response.callerState);
    callInfo = info;
    // The uid that joins is the one the server lists for this account, looked up by account id,
    // not the rtcUid given to init.
    joinRtc(response.rtcToken, response.rtcChannelName, info.getRtcUidByAccId(BaseRequest.currentUserAccId));
    return info;
  }

  private void joinRtc(String token, String channelName, long uid) {
    NERtc rtc = NERtc.getInstance();
    // NERtc is initialised before every join, with the application context and the shared callback
    // proxy.
    rtc.init(context, BaseRequest.appKey, NERtcCallbackProxyMgr.getInstance().getInnerCallback());
    // A return of 0 records the channel. Any other code is only logged: rtcChannelName stays as it
    // was, and the call still counts as entered and is reported with the server's code.
    int code = rtc.joinChannel(token, channelName, uid);
    if (code == 0) {
      rtcChannelName = channelName;
    } else {
      ALog.e(TAG, "join rtc channel " + channelName + " failed with code " + code);
    }
  }

  private void endCall() {
    // Only a joined channel is left, so calling this twice, or with no call, does nothing to RTC.
    if (rtcChannelName != null) {
      NERtc.getInstance().leaveChannel();
      rtcChannelName = null;
    }
    // Cleared even when no RTC channel was joined.
    callInfo = null;
  }

  /** Whether the member is in the current call; the server doesn't invite it again. */
  private boolean inCall(String accId) {
    // Searches with a fresh record for the account; -1 means there is no call or no record.
    int index = callInfo == null ? -1 : callInfo.memberList.indexOf(new GroupCallMember(accId));
    // Only state 2 counts; a record with any other state, such as 3, is not in the call.
    return index >= 0 && callInfo.memberList.get(index).state == STATE_IN_CALL;
  }

  /** Puts the member's new record in place of its old one in the current call, or adds it. */
  private void updateMember(String callId, GroupCallMember member) {
    // Members of any call other than the held one are ignored, so pushes for other calls change no
    // local state.
    if (callInfo == null || !TextUtils.equals(callInfo.callId, callId)) {
      return;
    }
    int index = callInfo.memberList.indexOf(member);
    if (index >= 0) {
      // Replacing keeps the member's position in the list.
      callInfo.memberList.set(index, member);
    } else {
      callInfo.memberList.add(member);
    }
  }

  /** An invitation becomes the current call when there is none; a close ends the current call it names. */
  private void onServerPush(String body) {
    GroupTypeMsg msg = new GroupTypeMsg();
    // A body that GroupTypeMsg can't parse is dropped without any callback.
    if (!msg.parse(body)) {
      return;
    }
    NEGroupCallbackMgr callbackMgr = NEGroupCallbackMgr.instance();
    switch (msg.type) {
      case GroupTypeMsg.TYPE_CALL:
        NEGroupCallInfo info = msg.toNEGroupCallInfo();
        // While a call is held, a new invitation doesn't replace it, but receivers still hear
        // about it.
        if (callInfo == null) {
          callInfo = info;
        }
        callbackMgr.onReceiveGroupInvitation(info);
        break;
      case GroupTypeMsg.TYPE_MEMBER_UPDATED:
        List<GroupCallMember> members = msg.toUpdateUserList();
        for (GroupCallMember member : members) {
          updateMember(msg.callId, member);
        }
        // Listeners get the pushed list even when it belongs to a call not held here.
        callbackMgr.onMemberChanged(msg.callId, members);
        break;
      // Every other type is handled as the call ending; the local call ends only when its id
      // matches.
      default:
        if (callInfo != null && TextUtils.equals(callInfo.callId, msg.callId)) {
          endCall();
        }
        callbackMgr.onGroupCallHangup(msg.toHangupEvent());
        break;
    }
  }
}

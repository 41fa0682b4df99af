/*
 * Checks NEGroupCall, one shared instance, against GroupCallServer, RtcServer and
 * SignallingServer, with alice signed in here and bob and carol acting through GroupCallServer.
 * setUp signs in, calls init and registers three observers; tearDown undoes all of it, because the
 * same instance serves every test and leftover observers or calls would leak events. act sends a
 * request as another member and idles the main looper so its reply and the pushes it causes arrive
 * before the test continues. Observer callbacks become strings in events, so order and content are
 * checked with one list compare.
 */
package com.netease.yunxin.kit.call.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.netease.lava.server.RtcServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.passthrough.model.PassthroughProxyData;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginService;
import com.netease.nimlib.sdk.v2.avsignalling.V2NIMSignallingListener;
import com.netease.nimlib.sdk.v2.avsignalling.V2NIMSignallingService;
import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingChannelType;
import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingEventType;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingEvent;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingRoomInfo;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCallParams;
import com.netease.nimlib.server.GroupCallServer;
import com.netease.nimlib.server.LoginServer;
import com.netease.nimlib.server.SignallingServer;
import com.netease.yunxin.kit.call.group.internal.net.request.BaseRequest;
import com.netease.yunxin.kit.call.group.internal.net.request.CallRequest;
import com.netease.yunxin.kit.call.group.internal.net.request.UpdateRequest;
import com.netease.yunxin.kit.call.group.internal.net.response.CallResponse;
import com.netease.yunxin.kit.call.group.param.GroupAcceptParam;
import com.netease.yunxin.kit.call.group.param.GroupCallParam;
import com.netease.yunxin.kit.call.group.param.GroupConfigParam;
import com.netease.yunxin.kit.call.group.param.GroupHangupParam;
import com.netease.yunxin.kit.call.group.param.GroupInviteParam;
import com.netease.yunxin.kit.call.group.param.GroupJoinParam;
import com.netease.yunxin.kit.call.group.param.GroupPushParam;
import com.netease.yunxin.kit.call.group.param.GroupQueryCallInfoParam;
import com.netease.yunxin.kit.call.group.param.GroupQueryMembersParam;
import com.netease.yunxin.kit.call.group.result.BaseActionResult;
import com.netease.yunxin.kit.call.group.result.GroupCallResult;
import com.netease.yunxin.kit.call.group.result.GroupHangupResult;
import com.netease.yunxin.kit.call.group.result.GroupJoinResult;
import com.netease.yunxin.kit.call.group.result.GroupQueryCallInfoResult;
import com.netease.yunxin.kit.call.group.result.GroupQueryMembersResult;
import com.netease.yunxin.kit.call.p2p.NECallEngine;
import com.netease.yunxin.kit.call.p2p.model.NESetupConfig;
import com.netease.yunxin.nertc.nertcvideocall.bean.P2PCustomInfo;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Group calls through NEGroupCall as the app gets it, with the other members played through the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class NEGroupCallTest {
  private static final String ME = "alice";
  private static final String BOB = "bob";
  private static final String CAROL = "carol";
  private static final long MY_UID = 11;

  /**
   * Cast to LoginServer so tests can sign in by account alone, or out with null.
   */
  private final LoginServer login = (LoginServer) NIMClient.getService(V2NIMLoginService.class);
  private final NEGroupCall group = NEGroupCall.instance();
  private final List<String> events = new ArrayList<>();
  /**
   * Member changes are recorded as "action:account/state", one entry per member in the order
   * given.
   */
  private final NEGroupCallActionObserver actionObserver = new NEGroupCallActionObserver() {
    public void onGroupCallHangup(GroupCallHangupEvent event) {
      events.add("hangup:" + event.reason);
    }

    public void onMemberChanged(String callId, List<GroupCallMember> userList) {
      for (GroupCallMember member : userList) {
        events.add(member.action + ":" + member.accId + "/" + member.state);
      }
    }
  };
  private final NEGroupIncomingCallReceiver receiver = info -> events.add("invited by " + info.callerAccId);
  private final GroupCallLocalActionObserver localObserver = (actionId, result) -> events.add("local:" + actionId);

  @Before
  public void setUp() {
    login.login(ME);
    // init follows login and precedes any group action; MY_UID is the RTC uid the asserts look for
    // in RtcServer.
    group.init(new GroupConfigParam(RuntimeEnvironment.getApplication(), "app-key", MY_UID));
    group.configGroupActionObserver(actionObserver, true);
    group.configGroupIncomingReceiver(receiver, true);
    NEGroupCallbackMgr.instance().addLocalActionObserver(localObserver);
  }

  @After
  public void tearDown() {
    // release runs first, while observers are still registered; the final idle drains posts so
    // they can't reach the next test.
    group.release();
    group.setPushConfigProviderForGroup(null);
    group.configGroupActionObserver(actionObserver, false);
    group.configGroupIncomingReceiver(receiver, false);
    NEGroupCallbackMgr.instance().removeLocalActionObserver(localObserver);
    idle();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** A member played here sends the request to the server; gives its answer. */
  private static PassthroughProxyData act(String account, BaseRequest request) {
    // A one-slot array lets the callback hand its data out; it stays null if no reply came.
    PassthroughProxyData[] reply = new PassthroughProxyData[1];
    GroupCallServer.get().as(account).httpProxy(request.toProxyData())
        .setCallback(new RequestCallbackWrapper<PassthroughProxyData>() {
          public void onResult(int code, PassthroughProxyData data, Throwable exception) {
            reply[0] = data;
          }
        });
    // Idling runs the callback and any pushes this request caused.
    idle();
    return reply[0];
  }

  private static String bobCalls(String... callees) {
    // Bob is the caller with timeout 30; the reply is parsed to read the new call id.
    PassthroughProxyData data = act(BOB, new CallRequest(null, BOB, 0, List.of(callees), null, 30));
    CallResponse response = new CallResponse(200, null, data);
    response.parse(data);
    return response.callId;
  }

  private static void answer(String account, String callId, String state) {
    // State "2" reaches the observer as an accept and "3" as a leave, as pushesReachTheObservers
    // shows.
    act(account, new UpdateRequest(callId, account, 0, state, null));
  }

  @SuppressWarnings("unchecked")
  private static <T extends BaseActionResult> T success(Object[] holder) {
    idle();
    T result = (T) holder[0];
    assertEquals(result.toString(), 200, result.sdkCode);
    assertEquals(result.toString(), 0, result.dataCode);
    return result;
  }

  private GroupCallResult call(GroupCallParam param) {
    Object[] result = new Object[1];
    group.groupCall(param, r -> result[0] = r);
    return success(result);
  }

  /**
   * Turns members into "account/state" strings in list order, so both order and state are
   * compared.
   */
  private static List<String> states(List<GroupCallMember> members) {
    List<String> states = new ArrayList<>();
    for (GroupCallMember member : members) {
      states.add(member.accId + "/" + member.state);
    }
    return states;
  }

  @Test
  public void groupCallJoinsTheRtcRoom() {
    GroupCallResult result = call(new GroupCallParam.Builder().callees(BOB, CAROL).build());
    NEGroupCallInfo info = group.currentGroupCallInfo();
    assertEquals(result.callId, info.callId);
    assertEquals(MY_UID, result.callerUid);
    // Callees come first at state 1; alice, the caller and already in the RTC room, is at 2.
    assertEquals(List.of(BOB + "/1", CAROL + "/1", ME + "/2"), states(info.memberList));
    assertNotNull(RtcServer.get().member(info.rtcChannelName, MY_UID));
    // Only the local action for the call is recorded; no member changes or invitations arrive.
    assertEquals(List.of("local:" + GroupCallLocalActionObserver.ACTION_CALL), events);
  }

  @Test
  public void inviteAddsTheNewCalleeAndTellsTheOthers() {
    String callId = call(new GroupCallParam.Builder().callees(BOB).build()).callId;
    answer(BOB, callId, "2");
    Object[] result = new Object[1];
    // Bob, already in the call, stays as he is.
    group.groupInvite(new GroupInviteParam(callId, List.of(BOB, CAROL)), r -> result[0] = r);
    success(result);
    // Bob keeps state 2 and Carol is added after the existing members at state 1.
    assertEquals(List.of(BOB + "/2", ME + "/2", CAROL + "/1"), states(group.currentGroupCallInfo().memberList));
    // Carol, invited, may now answer.
    answer(CAROL, callId, "2");
    // Both accepts appear, interleaved with the local actions for the call and the invite.
    assertEquals(List.of("local:1", "accept:bob/2", "local:4", "accept:carol/2"), events);
  }

  @Test
  public void acceptingAnInvitationJoinsTheCall() {
    // Bob's call reaches this device as a push; the idle lets it set the current call before
    // accepting.
    String callId = bobCalls(ME, CAROL);
    idle();
    assertEquals(callId, group.currentGroupCallInfo().callId);
    Object[] result = new Object[1];
    group.groupAccept(new GroupAcceptParam(callId), r -> result[0] = r);
    success(result);
    NEGroupCallInfo info = group.currentGroupCallInfo();
    assertEquals(BOB, info.callerAccId);
    assertEquals(List.of(ME + "/2", CAROL + "/1", BOB + "/2"), states(info.memberList));
    assertNotNull(RtcServer.get().member(info.rtcChannelName, MY_UID));
  }

  @Test
  public void joiningACallInProgress() {
    String callId = bobCalls(CAROL);
    Object[] result = new Object[1];
    group.groupJoin(new GroupJoinParam(callId), r -> result[0] = r);
    // Joining without an invitation adds alice after the callees, and the RTC room is named
    // "group-" plus the call id.
    NEGroupCallInfo info = ((GroupJoinResult) success(result)).callInfo;
    assertEquals(info, group.currentGroupCallInfo());
    assertEquals(List.of(CAROL + "/1", ME + "/2", BOB + "/2"), states(info.memberList));
    assertNotNull(RtcServer.get().member("group-" + callId, MY_UID));
  }

  @Test
  public void hangupLeavesTheCallAndItsRoom() {
    String callId = call(new GroupCallParam.Builder().callees(BOB, CAROL).build()).callId;
    String channel = group.currentGroupCallInfo().rtcChannelName;
    Object[] result = new Object[1];
    group.groupHangup(new GroupHangupParam(callId, "done"), r -> result[0] = r);
    // The result echoes the reason passed in; the current call is cleared and the RTC room left.
    assertEquals("done", ((GroupHangupResult) success(result)).reason);
    assertNull(group.currentGroupCallInfo());
    assertNull(RtcServer.get().member(channel, MY_UID));
  }

  @Test
  public void queryCallInfo() {
    String callId = call(new GroupCallParam.Builder().callees(BOB).extraInfo("x").build()).callId;
    Object[] result = new Object[1];
    group.groupQueryCallInfo(new GroupQueryCallInfoParam(callId), r -> result[0] = r);
    NEGroupCallInfo info = ((GroupQueryCallInfoResult) success(result)).callInfo;
    assertEquals(ME, info.callerAccId);
    assertEquals("x", info.extraInfo);
    // The builder set no timeout, yet the call info reports 30.
    assertEquals(30, info.timeout);
    assertEquals(group.currentGroupCallInfo().rtcChannelName, info.rtcChannelName);
  }

  @Test
  public void queryMembers() {
    String callId = call(new GroupCallParam.Builder().callees(BOB, CAROL).build()).callId;
    answer(BOB, callId, "2");
    Object[] result = new Object[1];
    group.groupQueryMembers(new GroupQueryMembersParam(callId), r -> result[0] = r);
    GroupQueryMembersResult members = success(result);
    // The caller is reported apart from the callees, with its RTC uid; Bob has accepted, Carol is
    // still at 1.
    assertEquals(List.of(ME + "/2"), states(List.of(members.callerInfo)));
    assertEquals(MY_UID, members.callerInfo.uid);
    assertEquals(List.of(BOB + "/2", CAROL + "/1"), states(members.calleeList));
  }

  @Test
  public void pushesReachTheObservers() {
    String callId = bobCalls(ME, CAROL);
    // Carol accepts, then Bob, the caller, leaves; alice's call stays current while Carol is still
    // in.
    answer(CAROL, callId, "2");
    answer(BOB, callId, "3");
    idle();
    assertEquals(callId, group.currentGroupCallInfo().callId);
    // Once Carol also leaves with "bye", the call ends: the observer gets a hangup with her reason
    // and the current call is cleared.
    act(CAROL, new UpdateRequest(callId, CAROL, 0, "3", "bye"));
    assertEquals(List.of("invited by bob", "accept:carol/2", "leave:bob/3", "leave:carol/3", "hangup:bye"), events);
    assertNull(group.currentGroupCallInfo());
  }

  @Test
  public void pushConfigGoesToOfflineCallees() {
    // The provider builds the push text from the callee list, which prints as "[bob]".
    group.setPushConfigProviderForGroup(param -> new GroupPushParam(1, ME + " calls " + param.calleeList, null, null));
    call(new GroupCallParam.Builder().callees(BOB).build());
    List<String> pushes = GroupCallServer.get().offlinePushes(BOB);
    assertEquals("alice calls [bob]", pushes.get(pushes.size() - 1));
  }

  @Test
  public void refusedRequestsReachTheObserverWithTheirCode() {
    Object[] result = new Object[1];
    // The holder is reused, so each assert reads the latest callback; only this first result needs
    // an idle, the later ones arrive without one.
    group.groupHangup(new GroupHangupParam("no-such-call"), r -> result[0] = r);
    idle();
    assertEquals(GroupCallServer.CODE_NOT_FOUND, ((BaseActionResult) result[0]).dataCode);
    String callId = bobCalls(CAROL);
    // Alice isn't a member of Bob's call, so inviting into it is refused.
    group.groupInvite(new GroupInviteParam(callId, List.of(ME)), r -> result[0] = r);
    assertEquals(GroupCallServer.CODE_FORBIDDEN, ((BaseActionResult) result[0]).dataCode);
    // Signed out, the query reports sdkCode 509 and carries no caller.
    login.login(null);
    group.groupQueryMembers(new GroupQueryMembersParam(callId), r -> result[0] = r);
    assertEquals(509, ((GroupQueryMembersResult) result[0]).sdkCode);
    assertNull(((GroupQueryMembersResult) result[0]).callerInfo);
  }

  @Test
  public void oneToOneCallerHearsBusyDuringAGroupCall() {
    call(new GroupCallParam.Builder().callees(BOB).build());
    NECallEngine engine = NECallEngine.sharedInstance();
    // The one-to-one engine is set up here and destroyed before the asserts, so it doesn't carry
    // into other tests.
    engine.setup(RuntimeEnvironment.getApplication(), new NESetupConfig("app-key"));
    V2NIMSignallingService carol = SignallingServer.get().as(CAROL);
    List<V2NIMSignallingEvent> carolEvents = new ArrayList<>();
    V2NIMSignallingListener listener = new V2NIMSignallingListener() {
      public void onOnlineEvent(V2NIMSignallingEvent event) {
        carolEvents.add(event);
      }

      public void onOfflineEvent(List<V2NIMSignallingEvent> list) {}

      public void onMultiClientEvent(V2NIMSignallingEvent event) {}

      public void onSyncRoomInfoList(List<V2NIMSignallingRoomInfo> list) {}
    };
    carol.addSignallingListener(listener);
    carol.call(new V2NIMSignallingCallParams.Builder(ME, "req-g",
        V2NIMSignallingChannelType.V2NIM_SIGNALLING_CHANNEL_TYPE_AUDIO)
        .serverExtension(P2PCustomInfo.instance().callId("call-g").channelName("rtc-g").version("3.5.0").toJson())
        .build(), r -> {}, e -> {});
    // The listener comes off right after the call, so the reject must arrive synchronously for
    // carolEvents to hold it.
    carol.removeSignallingListener(listener);
    engine.destroy();
    assertEquals(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_REJECT, carolEvents.get(0).getEventType());
    // The reject carries hangup reason code 3, the code busyRejectEndsWithBusy in the one-to-one
    // tests sends.
    assertEquals(Integer.valueOf(3), P2PCustomInfo.fromJson(carolEvents.get(0).getServerExtension()).getHangupReasonCode(0));
  }
}

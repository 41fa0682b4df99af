/*
 * Exercises the call screens end to end. launch signs the app in through WelcomeActivity from a
 * saved login, the call UI or the peer "bob" starts a call, and opened picks the requested screen
 * out of the activities the app asked to start and builds it from that intent. The peer acts
 * through SignallingServer and GroupCallServer and joins media through RtcServer, and its listener
 * collects the signalling events it receives, so tests can check both the screen text and what the
 * other side was sent. tearDown destroys NECallEngine and releases NEGroupCall so no call carries
 * over into the next test.
 */
package com.netease.yunxin.nertc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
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
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCallSetupParams;
import com.netease.nimlib.server.GroupCallServer;
import com.netease.nimlib.server.ImServer;
import com.netease.nimlib.server.LoginServer;
import com.netease.nimlib.server.SignallingServer;
import com.netease.yunxin.app.im.main.mine.setting.SettingActivity;
import com.netease.yunxin.app.im.utils.Constant;
import com.netease.yunxin.app.im.welcome.WelcomeActivity;
import com.netease.yunxin.kit.call.group.NEGroupCall;
import com.netease.yunxin.kit.call.group.NEGroupCallInfo;
import com.netease.yunxin.kit.call.group.internal.net.request.CallRequest;
import com.netease.yunxin.kit.call.group.internal.net.request.InviteRequest;
import com.netease.yunxin.kit.call.group.internal.net.request.UpdateRequest;
import com.netease.yunxin.kit.call.group.internal.net.response.CallResponse;
import com.netease.yunxin.kit.call.p2p.NECallEngine;
import com.netease.yunxin.kit.call.p2p.model.NECallType;
import com.netease.yunxin.nertc.nertcvideocall.bean.P2PCustomInfo;
import com.netease.yunxin.nertc.ui.group.GroupCallActivity;
import com.netease.yunxin.nertc.ui.group.GroupMemberInfo;
import com.netease.yunxin.nertc.ui.group.GroupUserInfoFetcher;
import com.netease.yunxin.nertc.ui.p2p.CallUIOperationsMgr;
import com.netease.yunxin.nertc.ui.p2p.P2PCallActivity;
import com.netease.yunxin.nertc.ui.p2p.P2PCallFragmentActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The call screens as the call UI opens them once the app has signed in from the launcher with its saved login,
 * with the other party played through the IM and RTC stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {
  private static final String ME = "alice";
  private static final String PEER = "bob";
  /**
   * The peer's own signalling service, so the test can call, answer and close rooms as bob.
   */
  private final V2NIMSignallingService peer = SignallingServer.get().as(PEER);
  private final List<V2NIMSignallingEvent> peerEvents = new ArrayList<>();
  /**
   * Only events delivered while the peer is online are kept; offline, multi-client and sync
   * callbacks are ignored.
   */
  private final V2NIMSignallingListener peerListener = new V2NIMSignallingListener() {
    public void onOnlineEvent(V2NIMSignallingEvent event) {
      peerEvents.add(event);
    }

    public void onOfflineEvent(List<V2NIMSignallingEvent> list) {}

    public void onMultiClientEvent(V2NIMSignallingEvent event) {}

    public void onSyncRoomInfoList(List<V2NIMSignallingRoomInfo> list) {}
  };

  @Before
  public void setUp() {
    // Accounts are registered before each test; carol is the third party in group calls.
    ImServer.get().register(ME, "t", "Alice", null);
    ImServer.get().register(PEER, "t", "Bob", null);
    ImServer.get().register("carol", "t", "Carol", null);
    peer.addSignallingListener(peerListener);
  }

  /** Starts the app from the launcher with the login that it saved. */
  private static void launch() {
    // apply writes the saved account and token before WelcomeActivity starts and reads them to
    // sign in.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString(Constant.account, ME).putString(Constant.token, "t").apply();
    Robolectric.setupActivity(WelcomeActivity.class);
    idle();
  }

  @After
  public void tearDown() {
    NECallEngine.sharedInstance().destroy();
    NEGroupCall.instance().release();
    // This listener belongs to this test instance, so it is taken off the peer's service before
    // the next test adds its own.
    peer.removeSignallingListener(peerListener);
    idle();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The screen that the call UI asked to open last, opened; the app's own screens started after it are passed by. */
  private static <T extends Activity> T opened(Class<T> screen) {
    idle();
    // getNextStartedActivity removes intents from the application's queue in start order. The loop
    // passes over the app's own screens, checking that they are in its package, until it reaches
    // the requested class.
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    while (!screen.getName().equals(intent.getComponent().getClassName())) {
      assertTrue(intent.getComponent().getClassName().startsWith("com.netease.yunxin.app.im."));
      intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
    // Robolectric records started activities without running them, so the screen is built here
    // from the recorded intent.
    T activity = Robolectric.buildActivity(screen, intent).setup().get();
    idle();
    return activity;
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static boolean shown(Activity activity, int id) {
    return activity.findViewById(id).getVisibility() == View.VISIBLE;
  }

  /**
   * Returns the first event of the given type the peer has received, or null when there is none.
   */
  private V2NIMSignallingEvent peerGot(V2NIMSignallingEventType type) {
    for (V2NIMSignallingEvent event : peerEvents) {
      if (event.getEventType() == type) {
        return event;
      }
    }
    return null;
  }

  /** The RTC uid that the signalling server gave the peer in the call's channel. */
  private static long peerUid() {
    // The server keeps a map from account to RTC uid for each signalling channel; the call's
    // channel id selects it.
    return SignallingServer.get().members(NECallEngine.sharedInstance().getCallInfo().signalInfo.channelId).get(PEER);
  }

  private void peerAnswers() {
    // The peer accepts with the channel id and request id from the invitation and then joins the
    // RTC channel. The caller's screen shows the in-call state only after both steps.
    V2NIMSignallingEvent invite = peerGot(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_INVITE);
    peer.callSetup(new V2NIMSignallingCallSetupParams.Builder(invite.getChannelInfo().getChannelId(), ME,
        invite.getRequestId()).build(), result -> {}, error -> {});
    idle();
    RtcServer.get().join(NECallEngine.sharedInstance().getCallInfo().rtcInfo.channelName, peerUid(), null);
    idle();
  }

  private P2PCallActivity peerCalls() {
    peerCallsOut();
    return opened(P2PCallActivity.class);
  }

  private void peerCallsOut() {
    // The server extension carries callId "call-1" and channelName "rtc-1", which is the RTC
    // channel the tests join after accepting.
    peer.call(new V2NIMSignallingCallParams.Builder(ME, "req-1",
        V2NIMSignallingChannelType.V2NIM_SIGNALLING_CHANNEL_TYPE_AUDIO)
        .serverExtension(P2PCustomInfo.instance().callId("call-1").channelName("rtc-1").version("3.5.0").toJson())
        .build(), result -> {}, error -> {});
  }

  @Test
  public void audioCallScreenFollowsTheCalleeAnswerAndHangup() {
    launch();
    CallUIOperationsMgr.startP2PCall(RuntimeEnvironment.getApplication(), PEER, NECallType.AUDIO);
    P2PCallFragmentActivity screen = opened(P2PCallFragmentActivity.class);
    assertEquals("正在呼叫 bob（语音通话）", text(screen, R.id.tv_caller_state));
    assertEquals(1, NECallEngine.sharedInstance().getCallInfo().callStatus);

    peerAnswers();
    assertEquals("与 bob 语音通话中", text(screen, R.id.tv_caller_state));
    assertEquals("挂断", text(screen, R.id.btn_caller_hangup));

    peer.closeRoom(NECallEngine.sharedInstance().getCallInfo().signalInfo.channelId, true, null, r -> {}, e -> {});
    idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void videoCallScreenClosesWhenNobodyAnswers() {
    launch();
    // A 3000 ms timeout, passed by the 4 s of clock below, ends the unanswered call and sends the
    // peer a CANCEL_INVITE.
    NECallEngine.sharedInstance().setTimeout(3000);
    CallUIOperationsMgr.startP2PCall(RuntimeEnvironment.getApplication(), PEER, NECallType.VIDEO);
    P2PCallFragmentActivity screen = opened(P2PCallFragmentActivity.class);
    assertEquals("正在呼叫 bob（视频通话）", text(screen, R.id.tv_caller_state));
    assertEquals(2, ((ViewGroup) screen.findViewById(R.id.fl_caller_video)).getChildCount());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    assertTrue(screen.isFinishing());
    assertNotNull(peerGot(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_CANCEL_INVITE));
  }

  @Test
  public void invitationOpensTheScreenWhereItIsAccepted() {
    launch();
    P2PCallActivity screen = peerCalls();
    assertEquals("bob 邀请你语音通话", text(screen, R.id.tv_call_state));
    assertTrue(shown(screen, R.id.btn_call_accept));
    assertFalse(shown(screen, R.id.btn_call_hangup));

    // Accepting sends ACCEPT to the peer, but the screen switches to the in-call state only once
    // the peer joins rtc-1.
    screen.findViewById(R.id.btn_call_accept).performClick();
    idle();
    assertNotNull(peerGot(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_ACCEPT));
    RtcServer.get().join("rtc-1", peerUid(), null);
    idle();
    assertEquals("与 bob 语音通话中", text(screen, R.id.tv_call_state));
    assertTrue(shown(screen, R.id.btn_call_hangup));
    assertFalse(shown(screen, R.id.btn_call_accept));
  }

  @Test
  public void invitationIsRejectedFromTheScreen() {
    launch();
    P2PCallActivity screen = peerCalls();
    screen.findViewById(R.id.btn_call_reject).performClick();
    idle();
    assertNotNull(peerGot(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_REJECT));
    assertTrue(screen.isFinishing());
  }

  @Test
  public void callSwitchesToVideoFromItsScreen() {
    launch();
    P2PCallActivity screen = peerCalls();
    screen.findViewById(R.id.btn_call_accept).performClick();
    RtcServer.get().join("rtc-1", peerUid(), null);
    idle();
    assertFalse(shown(screen, R.id.btn_call_switch_camera));

    // Switching type turns the call into video; the camera-switch button appears and the video
    // frame gains its children.
    screen.findViewById(R.id.btn_call_switch_type).performClick();
    idle();
    assertEquals(NECallType.VIDEO, NECallEngine.sharedInstance().getCallInfo().callType);
    assertEquals("与 bob 视频通话中", text(screen, R.id.tv_call_state));
    assertTrue(shown(screen, R.id.btn_call_switch_camera));
    assertEquals(2, ((ViewGroup) screen.findViewById(R.id.fl_call_video)).getChildCount());
  }

  @Test
  public void groupCallShowsTheMembersAndHangsUp() {
    launch();
    // The group is me plus bob and carol, hence three member rows.
    CallUIOperationsMgr.startGroupCall(RuntimeEnvironment.getApplication(), PEER, "carol");
    GroupCallActivity screen = opened(GroupCallActivity.class);
    assertEquals("多人通话中", text(screen, R.id.tv_group_state));
    NEGroupCallInfo call = NEGroupCall.instance().currentGroupCallInfo();
    assertNotNull(RtcServer.get().member(call.rtcChannelName, call.getRtcUidByAccId(ME)));
    RecyclerView members = screen.findViewById(R.id.rv_group_members);
    assertEquals(3, members.getAdapter().getItemCount());
    // The child count equals the item count, which shows every member row is laid out on screen.
    assertEquals(3, members.getChildCount());

    screen.findViewById(R.id.btn_group_hangup).performClick();
    idle();
    assertTrue(screen.isFinishing());
    assertNull(NEGroupCall.instance().currentGroupCallInfo());
  }

  @Test
  public void joiningAGroupCallShowsItsMembers() {
    launch();
    CallResponse call = peerGroupCalls("carol");
    // Joining uses only the call id; the screen loads the current members itself.
    GroupCallActivity screen = Robolectric.buildActivity(GroupCallActivity.class,
        new Intent().putExtra(GroupCallActivity.EXTRA_CALL_ID, call.callId)).setup().get();
    idle();
    assertEquals(3, ((RecyclerView) screen.findViewById(R.id.rv_group_members)).getAdapter().getItemCount());

    ImServer.get().register("dan", "t", "Dan", null);
    RequestCallbackWrapper<PassthroughProxyData> done = new RequestCallbackWrapper<PassthroughProxyData>() {
      public void onResult(int code, PassthroughProxyData data, Throwable exception) {}
    };
    // bob invites dan and dan then sends an update; after idle, the open screen lists dan as a
    // fourth member.
    GroupCallServer.get().as(PEER).httpProxy(new InviteRequest(call.callId, PEER, List.of("dan")).toProxyData())
        .setCallback(done);
    GroupCallServer.get().as("dan").httpProxy(new UpdateRequest(call.callId, "dan", 8, "2", null).toProxyData())
        .setCallback(done);
    idle();
    assertEquals(4, ((RecyclerView) screen.findViewById(R.id.rv_group_members)).getAdapter().getItemCount());
  }

  @Test
  public void videoCallConnectsAndEndsWhenTheCallerHangsUp() {
    launch();
    CallUIOperationsMgr.startP2PCall(RuntimeEnvironment.getApplication(), PEER, NECallType.VIDEO);
    P2PCallFragmentActivity screen = opened(P2PCallFragmentActivity.class);
    peerAnswers();
    assertEquals("与 bob 视频通话中", text(screen, R.id.tv_caller_state));

    screen.findViewById(R.id.btn_caller_hangup).performClick();
    idle();
    assertTrue(screen.isFinishing());
    assertNotNull(peerGot(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_CLOSE));
  }

  @Test
  public void callThatFailsToStartClosesItsScreen() {
    launch();
    ((LoginServer) NIMClient.getService(V2NIMLoginService.class)).kickOffline();
    CallUIOperationsMgr.startP2PCall(RuntimeEnvironment.getApplication(), PEER, NECallType.AUDIO);
    P2PCallFragmentActivity screen = opened(P2PCallFragmentActivity.class);
    assertEquals("操作失败（130000）", ShadowToast.getTextOfLatestToast());
    assertTrue(screen.isFinishing());
  }

  @Test
  public void invitationWaitingAtSignInOpensItsScreen() {
    // The invitation is sent before sign-in, so it is waiting when launch runs and opens its
    // screen once the app has signed in.
    peerCallsOut();
    launch();
    assertEquals("bob 邀请你语音通话", text(opened(P2PCallActivity.class), R.id.tv_call_state));
  }

  @Test
  public void unansweredGroupInvitationTimesOut() {
    launch();
    peerGroupCalls(ME, "carol");
    GroupCallActivity screen = opened(GroupCallActivity.class);
    // 31 s of clock pass with no answer, after which the screen finishes and no group call
    // remains.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
    assertTrue(screen.isFinishing());
    assertNull(NEGroupCall.instance().currentGroupCallInfo());
  }

  @Test
  public void afterLogOutAndLogInEachInvitationOpensOneScreen() {
    launch();
    // The test signs out through the settings screen and then launches again. The loop below
    // checks that the new invitation started only one GroupCallActivity.
    Robolectric.setupActivity(SettingActivity.class).findViewById(com.netease.yunxin.app.im.R.id.tvLogout)
        .performClick();
    launch();
    peerGroupCalls(ME);
    opened(GroupCallActivity.class);
    // Drains every remaining started intent until the queue returns null.
    for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
      assertFalse(GroupCallActivity.class.getName().equals(intent.getComponent().getClassName()));
    }
  }

  /** The peer starts a group call to the callees, as the group-call UI would. */
  private static CallResponse peerGroupCalls(String... callees) {
    // reply[0] is read right after setCallback, so this relies on the server calling back before
    // setCallback returns.
    PassthroughProxyData[] reply = new PassthroughProxyData[1];
    GroupCallServer.get().as(PEER).httpProxy(new CallRequest(null, PEER, 0, List.of(callees), null, 30).toProxyData())
        .setCallback(new RequestCallbackWrapper<PassthroughProxyData>() {
          public void onResult(int code, PassthroughProxyData data, Throwable exception) {
            reply[0] = data;
          }
        });
    // Parsing the proxied reply fills the response, including the callId that other tests pass to
    // GroupCallActivity.
    CallResponse call = new CallResponse(200, null, reply[0]);
    call.parse(reply[0]);
    return call;
  }

  @Test
  public void userInfoIsFetchedOnceThenKept() {
    ImServer.get().register("dave", "t", "Dave", "http://app.example/dave.png");
    ImServer.get().register("erin", "t", "Erin", "http://app.example/erin.png");
    GroupUserInfoFetcher fetcher = new GroupUserInfoFetcher();
    GroupMemberInfo[] found = new GroupMemberInfo[2];
    // The callbacks run before getUserInfo returns. The second lookup hands back the very same
    // instance, which shows the first result was kept.
    fetcher.getUserInfo("dave", info -> found[0] = info);
    fetcher.getUserInfo("dave", info -> found[1] = info);
    assertEquals("http://app.example/dave.png", found[0].getAvatarUrl());
    assertSame(found[0], found[1]);
    // A one-element raw array is used because Java cannot create a generic array; it lets the
    // lambda pass the list out.
    List<GroupMemberInfo>[] list = new List[1];
    // The unknown account "nobody" is dropped. The cached dave comes first in the result, then
    // erin with her fetched avatar.
    fetcher.getUserInfoList(List.of("erin", "nobody", "dave"), r -> list[0] = r);
    assertEquals(2, list[0].size());
    assertSame(found[0], list[0].get(0));
    assertEquals("http://app.example/erin.png", list[0].get(1).getAvatarUrl());
  }
}

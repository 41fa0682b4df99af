/*
 * Checks NECallEngine, one shared instance, with alice signed in here and bob played through
 * SignallingServer and RtcServer. setUp signs in, listens to bob's signalling events, sets the
 * engine up with alice's RTC uid and registers a delegate and record provider; tearDown destroys
 * the engine so the next test starts with no call. The helpers follow one call's path: callPeer
 * sends alice's invite, peerAnswers has bob accept and join RTC, peerCalls has bob invite alice,
 * hangup ends whatever is current. Delegate callbacks become strings such as "end:15" and ended
 * calls leave NERecord entries, so tests compare those lists and callStatus.
 */
package com.netease.yunxin.kit.call.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.netease.lava.nertc.sdk.NERtc;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.lava.server.RtcServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginService;
import com.netease.nimlib.sdk.v2.avsignalling.V2NIMSignallingListener;
import com.netease.nimlib.sdk.v2.avsignalling.V2NIMSignallingService;
import com.netease.nimlib.sdk.v2.avsignalling.config.V2NIMSignallingConfig;
import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingChannelType;
import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingEventType;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingEvent;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingRoomInfo;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCallParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCallSetupParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCancelInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingJoinParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingRejectInviteParams;
import com.netease.nimlib.server.LoginServer;
import com.netease.nimlib.server.SignallingServer;
import com.netease.yunxin.kit.call.common.NECountDownTimer;
import com.netease.yunxin.kit.call.p2p.extra.NECallLocalActionMgr;
import com.netease.yunxin.kit.call.p2p.extra.NECallLocalActionObserver;
import com.netease.yunxin.kit.call.p2p.model.NECallConfig;
import com.netease.yunxin.kit.call.p2p.model.NECallEndInfo;
import com.netease.yunxin.kit.call.p2p.model.NECallEngineDelegate;
import com.netease.yunxin.kit.call.p2p.model.NECallInfo;
import com.netease.yunxin.kit.call.p2p.model.NECallType;
import com.netease.yunxin.kit.call.p2p.model.NECallTypeChangeInfo;
import com.netease.yunxin.kit.call.p2p.model.NEInviteInfo;
import com.netease.yunxin.kit.call.p2p.model.NERecord;
import com.netease.yunxin.kit.call.p2p.model.NESetupConfig;
import com.netease.yunxin.kit.call.p2p.param.NECallParam;
import com.netease.yunxin.kit.call.p2p.param.NEHangupParam;
import com.netease.yunxin.kit.call.p2p.param.NESwitchParam;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;
import com.netease.yunxin.nertc.nertcvideocall.bean.P2PControlInfo;
import com.netease.yunxin.nertc.nertcvideocall.bean.P2PCustomInfo;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.state.CallState;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The one-to-one call engine as the app gets it, with the other party played through the IM and RTC stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class NECallEngineTest {
  private static final String ME = "alice";
  private static final String PEER = "bob";
  private static final long MY_UID = 11;
  private static final long PEER_UID = 22;

  /**
   * Cast to LoginServer so tests can sign in by account, or out with null.
   */
  private final LoginServer login = (LoginServer) NIMClient.getService(V2NIMLoginService.class);
  private final V2NIMSignallingService peer = SignallingServer.get().as(PEER);
  /**
   * Online and offline events bob received, in arrival order; peerGot searches it.
   */
  private final List<V2NIMSignallingEvent> peerEvents = new ArrayList<>();
  private final List<String> events = new ArrayList<>();
  private final List<NERecord> records = new ArrayList<>();
  private final V2NIMSignallingListener peerListener = new V2NIMSignallingListener() {
    public void onOnlineEvent(V2NIMSignallingEvent event) {
      peerEvents.add(event);
    }

    public void onOfflineEvent(List<V2NIMSignallingEvent> list) {
      peerEvents.addAll(list);
    }

    public void onMultiClientEvent(V2NIMSignallingEvent event) {}

    public void onSyncRoomInfoList(List<V2NIMSignallingRoomInfo> list) {}
  };
  /**
   * Each callback appends a short string, so a test compares the whole sequence in one assert.
   */
  private final NECallEngineDelegate delegate = new NECallEngineDelegate() {
    public void onReceiveInvited(NEInviteInfo info) {
      events.add("invited:" + info.callerAccId);
    }

    public void onCallConnected(NECallInfo info) {
      events.add("connected:" + info.otherUserInfo().accId);
    }

    public void onCallTypeChange(NECallTypeChangeInfo info) {
      events.add("type:" + info.callType + "/" + info.state);
    }

    public void onCallEnd(NECallEndInfo info) {
      events.add("end:" + info.reasonCode);
    }

    public void onVideoAvailable(String userId, boolean available) {
      events.add("videoAvailable:" + userId + "=" + available);
    }

    public void onVideoMuted(String userId, boolean muted) {
      events.add("videoMuted:" + userId + "=" + muted);
    }

    public void onAudioMuted(String userId, boolean muted) {
      events.add("audioMuted:" + userId + "=" + muted);
    }
  };
  private NECallEngine engine;

  @Before
  public void setUp() {
    login.login(ME);
    peer.addSignallingListener(peerListener);
    // The same engine serves every test, which is why tearDown must destroy it.
    engine = NECallEngine.sharedInstance();
    setup();
    engine.addCallDelegate(delegate);
    engine.setCallRecordProvider(records::add);
  }

  @After
  public void tearDown() {
    // destroy ends any live call; the idle delivers what it posted before the next test.
    engine.destroy();
    peer.removeSignallingListener(peerListener);
    idle();
  }

  private void setup() {
    setup(new NESetupConfig("app-key"));
  }

  private void setup(NESetupConfig config) {
    // The uid is set before setup, so RTC asserts can find alice as 11.
    config.currentUserRtcUid = MY_UID;
    engine.setup(RuntimeEnvironment.getApplication(), config);
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static <T> T success(CommonResult<T>[] holder) {
    // Code 0 means success; the result's text becomes the failure message.
    assertEquals(holder[0].toString(), 0, holder[0].code);
    return holder[0].data;
  }

  /**
   * Returns the first event of that type bob got, or null when none came.
   */
  private V2NIMSignallingEvent peerGot(V2NIMSignallingEventType type) {
    for (V2NIMSignallingEvent event : peerEvents) {
      if (event.getEventType() == type) {
        return event;
      }
    }
    return null;
  }

  /**
   * Signalling config carrying the RTC uid a member joins with.
   */
  private static V2NIMSignallingConfig uid(long uid) {
    V2NIMSignallingConfig config = new V2NIMSignallingConfig();
    config.setSelfUid(uid);
    return config;
  }

  private String rtcChannel() {
    return engine.getCallInfo().rtcInfo.channelName;
  }

  private NECallInfo callPeer(int callType) {
    // Generic arrays can't be created directly, so a raw array is assigned unchecked.
    CommonResult<NECallInfo>[] result = new CommonResult[1];
    engine.call(new NECallParam(PEER, callType), r -> result[0] = r);
    // Idling runs the signalling reply and callback before the result is read.
    idle();
    return success(result);
  }

  /** The peer joins the channel and accepts, then joins the RTC room. */
  private void peerAnswers() {
    // Needs alice's invite already in peerEvents; otherwise this is null and the next line throws.
    V2NIMSignallingEvent invite = peerGot(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_INVITE);
    // callSetup joins and accepts in one request, with bob's RTC uid 22 so the engine can tie his
    // RTC join to him.
    peer.callSetup(new V2NIMSignallingCallSetupParams.Builder(invite.getChannelInfo().getChannelId(), ME,
        invite.getRequestId()).signallingConfig(uid(PEER_UID)).build(), result -> {}, error -> {});
    idle();
    // The call connects once bob is both in the signalling channel and in the RTC room alice's
    // call names.
    RtcServer.get().join(rtcChannel(), PEER_UID, null);
    idle();
  }

  /** The peer calls; gives the channel id. */
  private String peerCalls() {
    String[] channelId = new String[1];
    // The extension names the call "call-1" and RTC channel "rtc-1", which alice joins on accept;
    // the channel id comes from the callback and stays null if the call failed.
    peer.call(new V2NIMSignallingCallParams.Builder(ME, "req-1",
        V2NIMSignallingChannelType.V2NIM_SIGNALLING_CHANNEL_TYPE_AUDIO).signallingConfig(uid(PEER_UID))
        .serverExtension(P2PCustomInfo.instance().callId("call-1").channelName("rtc-1").version("3.5.0").toJson())
        .build(), result -> channelId[0] = result.getRoomInfo().getChannelInfo().getChannelId(), error -> {});
    idle();
    return channelId[0];
  }

  private CommonResult<Void> hangup() {
    CommonResult<Void>[] result = new CommonResult[1];
    engine.hangup(new NEHangupParam(), r -> result[0] = r);
    idle();
    return result[0];
  }

  @Test
  public void callConnectsWhenTheCalleeAccepts() {
    NECallInfo info = callPeer(NECallType.VIDEO);
    V2NIMSignallingEvent invite = peerGot(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_INVITE);
    P2PCustomInfo custom = P2PCustomInfo.fromJson(invite.getServerExtension());
    // The invite's extension carries the call id and RTC channel name of the info returned to
    // alice.
    assertEquals(info.callId, custom.getCallId());
    assertEquals(info.rtcInfo.channelName, custom.getChannelName());
    assertEquals(V2NIMSignallingChannelType.V2NIM_SIGNALLING_CHANNEL_TYPE_VIDEO, invite.getChannelInfo().getChannelType());
    // Status 1 while alice's outgoing call waits; 3 once connected.
    assertEquals(1, engine.getCallInfo().callStatus);

    peerAnswers();
    assertNotNull(RtcServer.get().member(info.rtcInfo.channelName, MY_UID));
    assertEquals(List.of("connected:bob"), events);
    assertEquals(3, engine.getCallInfo().callStatus);
  }

  @Test
  public void invitationIsReceivedAndAccepted() {
    String channelId = peerCalls();
    assertEquals(List.of("invited:bob"), events);
    // Status 2 while an incoming invitation waits.
    assertEquals(2, engine.getCallInfo().callStatus);

    CommonResult<NECallInfo>[] result = new CommonResult[1];
    engine.accept(r -> result[0] = r);
    idle();
    assertEquals(PEER, success(result).callerInfo.accId);
    assertNotNull(peerGot(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_ACCEPT));
    // The signalling channel lists alice with her RTC uid 11.
    assertEquals(Long.valueOf(MY_UID), SignallingServer.get().members(channelId).get(ME));
    assertNotNull(RtcServer.get().member("rtc-1", MY_UID));

    RtcServer.get().join("rtc-1", PEER_UID, null);
    idle();
    // Bob closing the room after connecting ends the call with code 16, and alice leaves the RTC
    // room.
    peer.closeRoom(channelId, true, null, r -> {}, e -> {});
    idle();
    assertEquals(List.of("invited:bob", "connected:bob", "end:16"), events);
    assertNull(RtcServer.get().member("rtc-1", MY_UID));
  }

  @Test
  public void invitationWhileInACallIsRejectedAsBusy() {
    callPeer(NECallType.AUDIO);
    V2NIMSignallingService carol = SignallingServer.get().as("carol");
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
    // Carol calls while alice's own call is outgoing; her listener comes off right after, so the
    // reject must reach her synchronously.
    carol.call(new V2NIMSignallingCallParams.Builder(ME, "req-2",
        V2NIMSignallingChannelType.V2NIM_SIGNALLING_CHANNEL_TYPE_AUDIO)
        .serverExtension(P2PCustomInfo.instance().callId("call-2").channelName("rtc-2").version("3.5.0").toJson())
        .build(), r -> {}, e -> {});
    carol.removeSignallingListener(listener);
    assertEquals(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_REJECT, carolEvents.get(0).getEventType());
    // The reject carries hangup reason 3; alice's status stays 1 and her delegate hears nothing.
    assertEquals(Integer.valueOf(3), P2PCustomInfo.fromJson(carolEvents.get(0).getServerExtension()).getHangupReasonCode(0));
    assertEquals(1, engine.getCallInfo().callStatus);
    assertTrue(events.isEmpty());
  }

  @Test
  public void rtcStartsAtAcceptInInitMode3() {
    // Destroyed and set up again with initRtcMode 3, then the delegate is added again.
    engine.destroy();
    NESetupConfig config = new NESetupConfig("app-key");
    config.initRtcMode = 3;
    setup(config);
    engine.addCallDelegate(delegate);
    peerCalls();
    engine.accept(r -> {});
    idle();
    assertNotNull(RtcServer.get().member("rtc-1", MY_UID));
    assertEquals(0, hangup().code);
    // After hangup in this mode, a direct joinChannel is refused with ERR_INVALID_OPERATION.
    assertEquals(NERtc.ERR_INVALID_OPERATION, NERtc.getInstance().joinChannel(null, "rtc-1", MY_UID));
  }

  @Test
  public void invitationSentWhileOfflineArrivesAtSetup() {
    // With the engine destroyed, bob's invitation isn't handled here yet.
    engine.destroy();
    peerCalls();
    // The delegate is added before setup, so the invitation handled during setup reaches it.
    engine.addCallDelegate(delegate);
    setup();
    assertEquals(List.of("invited:bob"), events);
    assertEquals(2, engine.getCallInfo().callStatus);
  }

  @Test
  public void acceptFallsBackToAPlainAcceptWhenAlreadyAMember() {
    String channelId = peerCalls();
    // this account already joined the channel on another device
    SignallingServer.get().as(ME).joinRoom(new V2NIMSignallingJoinParams.Builder(channelId)
        .signallingConfig(uid(MY_UID)).build(), r -> {}, e -> {});
    CommonResult<NECallInfo>[] result = new CommonResult[1];
    engine.accept(r -> result[0] = r);
    idle();
    success(result);
    assertNotNull(peerGot(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_ACCEPT));
    assertNotNull(RtcServer.get().member("rtc-1", MY_UID));
  }

  @Test
  public void peerInRtcBeforeItsJoinSignalConnectsOnceMapped() {
    engine.destroy();
    NESetupConfig config = new NESetupConfig("app-key");
    // enableJoinRtcWhenCall puts alice in the RTC room as soon as she calls.
    config.enableJoinRtcWhenCall = true;
    setup(config);
    engine.addCallDelegate(delegate);
    callPeer(NECallType.AUDIO);
    assertNotNull(RtcServer.get().member(rtcChannel(), MY_UID));
    // Bob's RTC join before his signalling join can't yet be tied to him, so nothing connects.
    RtcServer.get().join(rtcChannel(), PEER_UID, null);
    idle();
    assertTrue(events.isEmpty());

    // another member's join comes first; the peer's RTC join still waits for the peer's own
    V2NIMSignallingEvent invite = peerGot(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_INVITE);
    String channelId = invite.getChannelInfo().getChannelId();
    // Carol joins first with uid 33; her join must not be taken for bob's.
    SignallingServer.get().as("carol").joinRoom(new V2NIMSignallingJoinParams.Builder(channelId)
        .signallingConfig(uid(33)).build(), r -> {}, e -> {});
    // Bob's own join with uid 22 ties him to the RTC member already present, and the call
    // connects.
    peer.callSetup(new V2NIMSignallingCallSetupParams.Builder(channelId, ME, invite.getRequestId())
        .signallingConfig(uid(PEER_UID)).build(), r -> {}, e -> {});
    idle();
    assertEquals(List.of("connected:bob"), events);
  }

  @Test
  public void cancelEndsTheCallOnBothSides() {
    callPeer(NECallType.AUDIO);
    // Hanging up while calling cancels with code 11, records status 2 and closes the channel,
    // which then has no members.
    assertEquals(0, hangup().code);
    V2NIMSignallingEvent cancel = peerGot(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_CANCEL_INVITE);
    assertNotNull(cancel);
    assertEquals(List.of("end:11"), events);
    assertEquals(2, records.get(0).status);
    assertNull(SignallingServer.get().members(cancel.getChannelInfo().getChannelId()));

    events.clear();
    String channelId = peerCalls();
    // Bob cancels his own call: alice's invitation ends with code 12 and her status returns to 0.
    peer.cancelInvite(new V2NIMSignallingCancelInviteParams.Builder(channelId, ME, "req-1").build(), r -> {}, e -> {});
    idle();
    assertEquals(List.of("invited:bob", "end:12"), events);
    assertEquals(0, engine.getCallInfo().callStatus);
  }

  @Test
  public void rejectEndsTheCallOnBothSides() {
    peerCalls();
    // Hanging up an incoming invitation rejects it and ends with code 13.
    assertEquals(0, hangup().code);
    assertNotNull(peerGot(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_REJECT));
    assertEquals(List.of("invited:bob", "end:13"), events);

    events.clear();
    callPeer(NECallType.AUDIO);
    V2NIMSignallingEvent invite = peerGot(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_INVITE);
    String channelId = invite.getChannelInfo().getChannelId();
    // Bob rejects alice's call: code 14, record status 3, channel closed.
    peer.rejectInvite(new V2NIMSignallingRejectInviteParams.Builder(channelId, ME, invite.getRequestId()).build(),
        r -> {}, e -> {});
    idle();
    assertEquals(List.of("end:14"), events);
    assertEquals(3, records.get(0).status);
    assertNull(SignallingServer.get().members(channelId));
  }

  @Test
  public void busyRejectEndsWithBusy() {
    callPeer(NECallType.AUDIO);
    V2NIMSignallingEvent invite = peerGot(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_INVITE);
    // A reject whose extension carries hangup reason 3 ends with code 3 and record status 5.
    peer.rejectInvite(new V2NIMSignallingRejectInviteParams.Builder(invite.getChannelInfo().getChannelId(), ME,
        invite.getRequestId()).serverExtension(P2PCustomInfo.instance().hangupReasonCode(3).toJson()).build(),
        r -> {}, e -> {});
    idle();
    assertEquals(List.of("end:3"), events);
    assertEquals(5, records.get(0).status);
  }

  @Test
  public void answerOnAnotherDeviceEndsTheInvitationHere() {
    String channelId = peerCalls();
    // Alice's other device rejects; this device ends with code 17 and returns to status 0.
    SignallingServer.get().as(ME).rejectInvite(new V2NIMSignallingRejectInviteParams.Builder(channelId, PEER,
        "req-1").build(), r -> {}, e -> {});
    idle();
    assertEquals(List.of("invited:bob", "end:17"), events);
    assertEquals(0, engine.getCallInfo().callStatus);
    // Bob got exactly one event, so ending here sent no signal of its own.
    assertEquals(1, peerEvents.size());
  }

  @Test
  public void hangupInDialogClosesTheChannel() {
    callPeer(NECallType.AUDIO);
    peerAnswers();
    String rtcChannel = rtcChannel();
    // Hanging up a connected call closes the channel, ends with code 15 and leaves the RTC room.
    assertEquals(0, hangup().code);
    assertNotNull(peerGot(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_CLOSE));
    assertEquals(List.of("connected:bob", "end:15"), events);
    assertNull(RtcServer.get().member(rtcChannel, MY_UID));
    assertEquals(0, engine.getCallInfo().callStatus);
  }

  @Test
  public void operationsTheStateDoesNotAllowAreRefused() {
    CommonResult<?>[] result = new CommonResult[1];
    // Refusals call back synchronously, so results are read without idling.
    engine.accept(r -> result[0] = r);
    assertEquals(CallState.CODE_STATE_ERROR, result[0].code);
    callPeer(NECallType.AUDIO);
    // A second call and a type switch during an outgoing call are refused alike; the first call
    // and bob's single event stay untouched.
    engine.call(new NECallParam(PEER, NECallType.AUDIO), r -> result[0] = r);
    assertEquals(CallState.CODE_STATE_ERROR, result[0].code);
    engine.switchCallType(new NESwitchParam(NECallType.VIDEO, 1), r -> result[0] = r);
    assertEquals(CallState.CODE_STATE_ERROR, result[0].code);
    assertEquals(1, engine.getCallInfo().callStatus);
    assertEquals(1, peerEvents.size());
  }

  @Test
  public void hangupOfAnotherChannelFails() {
    callPeer(NECallType.AUDIO);
    NEHangupParam param = new NEHangupParam();
    // A channel id other than the current one is refused with 130009 and the call is kept.
    param.channelId = "other";
    CommonResult<Void>[] result = new CommonResult[1];
    engine.hangup(param, r -> result[0] = r);
    assertEquals(130009, result[0].code);
    assertEquals(1, engine.getCallInfo().callStatus);
  }

  @Test
  public void unansweredCallTimesOut() {
    // With a 3000 ms timeout, nothing has happened at 2 s and the call is cancelled by 4 s.
    engine.setTimeout(3000);
    callPeer(NECallType.AUDIO);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertTrue(events.isEmpty());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    V2NIMSignallingEvent cancel = peerGot(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_CANCEL_INVITE);
    // The timeout cancel carries hangup reason 2; the call ends with code 2 and record status 4.
    assertEquals(Integer.valueOf(2), P2PCustomInfo.fromJson(cancel.getServerExtension()).getHangupReasonCode(0));
    assertEquals(List.of("end:2"), events);
    assertEquals(4, records.get(0).status);
  }

  @Test
  public void callTypeSwitchesBothWays() {
    callPeer(NECallType.AUDIO);
    peerAnswers();
    CommonResult<Void>[] result = new CommonResult[1];
    // On success the call is video and alice's RTC member has video enabled.
    engine.switchCallType(new NESwitchParam(NECallType.VIDEO, 1), r -> result[0] = r);
    success(result);
    assertEquals(NECallType.VIDEO, engine.getCallInfo().callType);
    assertTrue(RtcServer.get().member(rtcChannel(), MY_UID).videoEnabled);
    List<Integer> cids = new ArrayList<>();
    for (V2NIMSignallingEvent event : peerEvents) {
      if (event.getEventType() == V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_CONTROL) {
        cids.add(P2PControlInfo.fromJson(event.getServerExtension()).getCid());
      }
    }
    // Bob got two control signals for the one switch, with cid 3 and then 2.
    assertEquals(List.of(3, 2), cids);

    // a switch to audio waits for this side to agree
    engine.setCallConfig(new NECallConfig(true, false, true));
    String channelId = engine.getCallInfo().signalInfo.channelId;
    // Bob's request with cid 3 and state 1 leaves the call on video until alice agrees with state
    // 2 below.
    peer.sendControl(channelId, ME, P2PControlInfo.instance().cid(3).type(NECallType.AUDIO).state(1).toJson(),
        r -> {}, e -> {});
    assertEquals(NECallType.VIDEO, engine.getCallInfo().callType);
    engine.switchCallType(new NESwitchParam(NECallType.AUDIO, 2), r -> {});
    assertEquals(NECallType.AUDIO, engine.getCallInfo().callType);
    // Type events read "type:callType/state": alice's switch to video, bob's audio request, then
    // alice's agreement.
    assertEquals(List.of("connected:bob", "type:2/2", "type:1/1", "type:1/2"), events);
  }

  @Test
  public void muteAndViewsGoToTheRtcRoom() {
    callPeer(NECallType.VIDEO);
    NERtcVideoView local = new NERtcVideoView(RuntimeEnvironment.getApplication());
    NERtcVideoView remote = new NERtcVideoView(RuntimeEnvironment.getApplication());
    // Before bob connects, a remote view is refused with 130001.
    assertEquals(130001, engine.setupRemoteView(remote));
    peerAnswers();
    assertEquals(0, engine.setupLocalView(local));
    assertEquals(0, engine.setupRemoteView(remote));
    // The local view is bound at uid 0 and the remote view at bob's uid 22.
    assertSame(local, NERtc.getInstance().canvasOf(0));
    assertSame(remote, NERtc.getInstance().canvasOf(PEER_UID));

    assertEquals(0, engine.muteLocalAudio(true));
    assertEquals(0, engine.muteLocalVideo(true));
    RtcServer.Member me = RtcServer.get().member(rtcChannel(), MY_UID);
    // Local mutes are applied to alice's member in the RTC room.
    assertTrue(me.audioMuted && me.videoMuted);
    // Bob's mute and video changes in the RTC room reach the delegate as audioMuted and
    // videoAvailable for bob.
    RtcServer.get().muteAudio(rtcChannel(), PEER_UID, true);
    RtcServer.get().enableVideo(rtcChannel(), PEER_UID, true);
    idle();
    assertEquals(List.of("connected:bob", "audioMuted:bob=true", "videoAvailable:bob=true"), events);
  }

  @Test
  public void failedEndSignalIsResentAfterLoggingInAgain() {
    callPeer(NECallType.AUDIO);
    peerAnswers();
    // Signed out, hangup still returns 0, but no close reaches bob and no end event comes.
    login.login(null);
    assertEquals(0, hangup().code);
    assertNull(peerGot(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_CLOSE));
    assertEquals(List.of("connected:bob"), events);

    // Signing in again resends the close, which arrives without idling.
    login.login(ME);
    assertNotNull(peerGot(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_CLOSE));
  }

  @Test
  public void kickedOfflineEndsTheCall() {
    callPeer(NECallType.AUDIO);
    // Being kicked offline ends the call with code 8.
    login.kickOffline();
    idle();
    assertEquals(List.of("end:8"), events);
  }

  @Test
  public void localActionsReachTheObservers() {
    List<String> actions = new ArrayList<>();
    NECallLocalActionObserver observer = (type, code, data) -> actions.add(type + ":" + code);
    NECallLocalActionMgr.getInstance().addCallback(observer);
    // The manager is shared, so the observer comes off in finally even if the call or hangup
    // throws.
    try {
      callPeer(NECallType.AUDIO);
      hangup();
    } finally {
      NECallLocalActionMgr.getInstance().removeCallback(observer);
    }
    // Recorded as "type:code": the call with 200, then two actions with 0 during hangup.
    assertEquals(List.of("1:200", "6:0", "5:0"), actions);
  }

  @Test
  public void destroyEndsTheCallSilently() {
    callPeer(NECallType.AUDIO);
    // Destroy sends bob a cancel but fires no delegate events, and status returns to 0.
    engine.destroy();
    idle();
    assertNotNull(peerGot(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_CANCEL_INVITE));
    assertTrue(events.isEmpty());
    assertEquals(0, engine.getCallInfo().callStatus);

    // After a fresh setup an invitation sets status 2, but the delegate added in setUp no longer
    // hears it.
    setup();
    peerCalls();
    assertEquals(2, engine.getCallInfo().callStatus);
    assertTrue(events.isEmpty());
  }

  @Test
  public void callWithoutLoginFails() {
    login.login(null);
    CommonResult<NECallInfo>[] result = new CommonResult[1];
    engine.call(new NECallParam(PEER, NECallType.AUDIO), r -> result[0] = r);
    // Signed out, call fails with 130000 and no invite is sent.
    assertEquals(130000, result[0].code);
    assertNull(peerGot(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_INVITE));
  }

  @Test
  public void countdownTicksAndFinishes() {
    List<String> ticks = new ArrayList<>();
    NECountDownTimer timer = new NECountDownTimer();
    // A 3000 ms timer run for 4 s ticks at least three times with its call id and finishes last.
    timer.start("call-1", 3000, new NECountDownTimer.TimerNotify() {
      public void onFinish() {
        ticks.add("finish");
      }

      public void onTick(String callId, long millisUntilFinished) {
        ticks.add(callId);
      }
    });
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    assertEquals("finish", ticks.get(ticks.size() - 1));
    assertTrue(ticks.size() >= 3);

    ticks.clear();
    // A timer started without notify and then cancelled gives way to call-3, whose first tick
    // comes within 1 s.
    timer.start("call-2", 3000, null);
    timer.cancel();
    timer.start("call-3", 3000, new NECountDownTimer.TimerNotify() {
      public void onFinish() {
        ticks.add("finish");
      }

      public void onTick(String callId, long millisUntilFinished) {
        ticks.add(callId);
      }
    });
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals("call-3", ticks.get(0));
  }
}

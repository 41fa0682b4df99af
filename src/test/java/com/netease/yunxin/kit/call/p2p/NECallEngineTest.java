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

  private final LoginServer login = (LoginServer) NIMClient.getService(V2NIMLoginService.class);
  private final V2NIMSignallingService peer = SignallingServer.get().as(PEER);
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
    engine = NECallEngine.sharedInstance();
    setup();
    engine.addCallDelegate(delegate);
    engine.setCallRecordProvider(records::add);
  }

  @After
  public void tearDown() {
    engine.destroy();
    peer.removeSignallingListener(peerListener);
    idle();
  }

  private void setup() {
    NESetupConfig config = new NESetupConfig("app-key");
    config.currentUserRtcUid = MY_UID;
    engine.setup(RuntimeEnvironment.getApplication(), config);
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static <T> T success(CommonResult<T>[] holder) {
    assertEquals(holder[0].toString(), 0, holder[0].code);
    return holder[0].data;
  }

  private V2NIMSignallingEvent peerGot(V2NIMSignallingEventType type) {
    for (V2NIMSignallingEvent event : peerEvents) {
      if (event.getEventType() == type) {
        return event;
      }
    }
    return null;
  }

  private static V2NIMSignallingConfig uid(long uid) {
    V2NIMSignallingConfig config = new V2NIMSignallingConfig();
    config.setSelfUid(uid);
    return config;
  }

  private String rtcChannel() {
    return engine.getCallInfo().rtcInfo.channelName;
  }

  private NECallInfo callPeer(int callType) {
    CommonResult<NECallInfo>[] result = new CommonResult[1];
    engine.call(new NECallParam(PEER, callType), r -> result[0] = r);
    idle();
    return success(result);
  }

  /** The peer joins the channel and accepts, then joins the RTC room. */
  private void peerAnswers() {
    V2NIMSignallingEvent invite = peerGot(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_INVITE);
    peer.callSetup(new V2NIMSignallingCallSetupParams.Builder(invite.getChannelInfo().getChannelId(), ME,
        invite.getRequestId()).signallingConfig(uid(PEER_UID)).build(), result -> {}, error -> {});
    idle();
    RtcServer.get().join(rtcChannel(), PEER_UID, null);
    idle();
  }

  /** The peer calls; gives the channel id. */
  private String peerCalls() {
    String[] channelId = new String[1];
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
    assertEquals(info.callId, custom.getCallId());
    assertEquals(info.rtcInfo.channelName, custom.getChannelName());
    assertEquals(V2NIMSignallingChannelType.V2NIM_SIGNALLING_CHANNEL_TYPE_VIDEO, invite.getChannelInfo().getChannelType());
    assertEquals(1, engine.getCallInfo().callStatus);

    peerAnswers();
    assertNotNull(RtcServer.get().member(info.rtcInfo.channelName, MY_UID));
    assertEquals(List.of("connected:bob"), events);
    assertEquals(3, engine.getCallInfo().callStatus);
  }
}

/*
 * Runs each event task and checks which callback method it invokes, with which arguments and in
 * what order. Callbacks are dynamic proxies that log every call as its method name plus
 * Arrays.toString of its arguments into calls, and keep the raw argument arrays in values. sink
 * wraps the same proxy, so tasks given either cb or sink record into one list. A mode or kind
 * number picks the method, and overloaded constructors taking the same values in another order
 * pick different methods.
 */
package com.netease.lava.nertc.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.nertc.sdk.NERtcCallbackEx;
import com.netease.lava.nertc.sdk.NERtcUserJoinExtraInfo;
import com.netease.lava.nertc.sdk.NERtcUserLeaveExtraInfo;
import com.netease.lava.webrtc.VideoFrame;
import com.netease.yunxin.lite.model.LiteSDKAudioVolumeInfo;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** Each event task hands its event, with its values, to one callback method. */
public class NERtcEventTasksTest {
  /**
   * One entry per callback call, such as "onError[100]", in call order across every proxy of the
   * test.
   */
  private final List<String> calls = new ArrayList<>();
  /**
   * The argument arrays behind calls, at the same indices, for identity checks.
   */
  private final List<Object[]> values = new ArrayList<>();
  private final NERtcCallbackEx cb = record(NERtcCallbackEx.class);
  /**
   * Wraps cb, so events sent through the wrapper are recorded in the same lists.
   */
  private final NERtcSinkWrapper sink = new NERtcSinkWrapper(cb);

  /**
   * Every proxied method returns null, which suits the void callback methods used here; a call
   * without arguments is recorded as an empty array and prints as [].
   */
  private <T> T record(Class<T> type) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
      Object[] given = args == null ? new Object[0] : args;
      calls.add(method.getName() + Arrays.toString(given));
      values.add(given);
      return null;
    }));
  }

  private void run(Runnable... tasks) {
    for (Runnable task : tasks) {
      task.run();
    }
  }

  /**
   * Compares the whole list, so an extra, missing or reordered call fails the test.
   */
  private void assertCalls(String... expected) {
    assertEquals(Arrays.asList(expected), calls);
  }

  @Test
  public void stateEventsWithoutValues() {
    // Modes 0 to 17 give 18 calls; modes 16 and 17 both end in onAsrCaptionStopped.
    for (int mode = 0; mode <= 17; mode++) {
      new SinkStateEventTask(cb, mode).run();
    }
    assertCalls("onReconnectingStart[]", "onReconnectingSucceeded[]", "onConnectionLost[]", "onLocalAudioStarted[]",
        "onLocalAudioStopped[]", "onLocalVideoStarted[]", "onLocalVideoStopped[]", "onFirstLocalAudioFrameSent[]",
        "onFirstLocalVideoFrameSent[]", "onAudioMixingFinished[]", "onAudioRecordingFinished[]",
        "onScreenCaptureStarted[]", "onScreenCaptureStopped[]", "onCameraOpened[]", "onCameraClosed[]",
        "onAsrCaptionStarted[]", "onAsrCaptionStopped[]", "onAsrCaptionStopped[]");
  }

  @Test
  public void intEvents() {
    // The value is 100 + mode, so mode -1 sends 99; modes -1 and 9 both reach
    // onLocalAudioStateChanged.
    for (int mode = -1; mode <= 9; mode++) {
      new SinkIntEventTask(cb, 100 + mode, mode).run();
    }
    run(new CallbackIntTask(cb, 7, 0), new CallbackIntTask(cb, 8, 1));
    for (int kind = 0; kind <= 4; kind++) {
      // Through the wrapper the kinds follow another order: kind 0 with 20 gives onDisconnect and
      // kind 4 with 24 gives onLeaveChannel.
      new SinkIntOpTask(sink, 20 + kind, kind).run();
    }
    assertCalls("onLocalAudioStateChanged[99]", "onError[100]", "onWarning[101]", "onConnectionTypeChanged[102]",
        "onAudioDeviceChanged[103]", "onAudioEffectFinished[104]", "onLocalAudioVolumeIndication[105]",
        "onLastmileQuality[106]", "onAudioMixingStateChanged[107]", "onLocalVideoStateChanged[108]",
        "onLocalAudioStateChanged[109]", "onLeaveChannel[7]", "onDisconnect[8]",
        "onDisconnect[20]", "onError[21]", "onWarning[22]", "onConnectionTypeChanged[23]", "onLeaveChannel[24]");
  }

  @Test
  public void intPairEvents() {
    // SinkBoolEventTask with the int first gives onAudioDeviceStateChanged and with the boolean
    // first onVideoDeviceStateChanged, yet the callback always gets the int, then the boolean;
    // SinkBooleanTask does the same through the wrapper.
    run(new CallbackIntPairTask(cb, 1, 2, 0), new CallbackIntPairTask(cb, 3, 4, 1), new CallbackIntPairTask(cb, 5, 6, 2),
        new SinkIntTask(sink, 7, 8, 0), new SinkIntTask(sink, 9, 10, 1),
        new SinkBoolEventTask(cb, 11, true), new SinkBoolEventTask(cb, false, 12),
        new SinkBooleanTask(sink, 13, true), new SinkBooleanTask(sink, false, 14));
    // These tasks are driven by reportEvent instead of run; mode 2 through the wrapper gives
    // onClientRoleChange.
    new SinkIntPairReportTask(cb, 15, 16, 0).reportEvent();
    new SinkIntPairReportTask(cb, 17, 18, 1).reportEvent();
    new SinkIntPairReportTask(sink, 19, 20, 2).reportEvent();
    assertCalls("onConnectionStateChanged[1, 2]", "onMediaRelayStateChanged[3, 4]", "onClientRoleChange[5, 6]",
        "onConnectionStateChanged[7, 8]", "onMediaRelayStateChanged[9, 10]",
        "onAudioDeviceStateChanged[11, true]", "onVideoDeviceStateChanged[12, false]",
        "onAudioDeviceStateChanged[13, true]", "onVideoDeviceStateChanged[14, false]",
        "onAsrCaptionStateChanged[15, 16]", "onLocalRecorderStateChanged[17, 18]", "onClientRoleChange[19, 20]");
  }

  @Test
  public void fourIntAndTextEvents() {
    // Constructor order picks the method, not the callback's argument order: StringArgTask(cb,
    // "a", 1, "b") gives onLiveStreamTaskAdded[a, 1, b], while StringArgTask(cb, "c", "d", 2)
    // gives onLiveStreamTaskUpdated[c, 2, d].
    run(new SinkQuadIntEventTask(cb, 1, 2, 3, 4, 0), new SinkQuadIntEventTask(cb, 5, 6, 7, 8, 1),
        new SinkTextIntEventTask(cb, 9, 0, "t1"), new SinkTextIntEventTask(cb, 10, 1, "t2"),
        new CallbackStringTask(cb, 1, 2, "u1", 0), new CallbackStringTask(cb, 3, 4, "u2", 1), new SinkCallbackTask(sink, 5, 6, "u3"),
        new StringArgTask(cb, "a", 1, "b"), new StringArgTask(cb, "c", "d", 2),
        new SinkTextEventTask(sink, "e", 3, "f"), new SinkTextEventTask(sink, "g", "h", 4),
        new SinkUserLeaveEventTask(cb, "api", 5, 6L),
        new VolumeInfoTask(cb, 7L, "sei", 1), new VolumeInfoTask(sink, 8L, "sei2", 0),
        new VideoFrameTask(cb, "x", "y", 2), new VideoFrameTask(sink, "z", "w", 1));
    assertCalls("onCameraFocusChanged[1, 2, 3, 4]", "onCameraExposureChanged[5, 6, 7, 8]",
        "onLocalRecorderError[9, t1]", "onMediaRelayReceiveEvent[10, t2]",
        "onPushStreamStateChanged[1, 2, u1]", "onCdnStreamEvent[3, 4, u2]", "onPushStreamStateChanged[5, 6, u3]",
        "onLiveStreamTaskAdded[a, 1, b]", "onLiveStreamTaskUpdated[c, 2, d]",
        "onLiveStreamTaskAdded[e, 3, f]", "onLiveStreamTaskUpdated[g, 4, h]", "onApiCallExecuted[api, 5, 6]",
        "onRecvSEIMsg[7, sei]", "onRecvSEIMsg[8, sei2]", "onAsrCaptionResult[x, y]", "onAsrCaptionResult[z, w]");
  }

  @Test
  public void userEvents() {
    for (int kind = 0; kind <= 6; kind++) {
      // Callback kinds 0 to 6 with values 10 to 16; none of them reaches onUserAudioStart or
      // onUserAudioStop, which ConversationListTask modes 0 and 1 give.
      new CallbackLongOpTask(kind, cb, 10 + kind).run();
    }
    run(new ConversationListTask(0, 20, cb), new ConversationListTask(1, 21, cb));
    for (int kind = 0; kind <= 7; kind++) {
      // Wrapper kinds 0 and 1 are onUserAudioStart and onUserAudioStop, and kind k from 2 on
      // matches callback kind k - 2: kind 2 with 32 gives onUserVideoStop, like callback kind 0
      // with 10.
      new SinkLongOpTask(kind, 30 + kind, sink).run();
    }
    assertCalls("onUserVideoStop[10]", "onFirstAudioDataReceived[11]", "onFirstVideoDataReceived[12]",
        "onFirstAudioFrameDecoded[13]", "onUserSubStreamVideoStop[14]", "onUserSubStreamAudioStart[15]",
        "onUserSubStreamAudioStop[16]", "onUserAudioStart[20]", "onUserAudioStop[21]",
        "onUserAudioStart[30]", "onUserAudioStop[31]", "onUserVideoStop[32]", "onFirstAudioDataReceived[33]",
        "onFirstVideoDataReceived[34]", "onFirstAudioFrameDecoded[35]", "onUserSubStreamVideoStop[36]",
        "onUserSubStreamAudioStart[37]");
  }

  @Test
  public void userEventsWithAnInt() {
    // The callback gets the long first whatever the constructor order: CallbackLongTask(cb, 3, 4L,
    // 0) gives onUserSubStreamVideoStart[4, 3].
    run(new LongArgTask(cb, 1L, 2), new CallbackLongTask(cb, 3, 4L, 0), new CallbackLongTask(cb, 5, 6L, 1),
        new CallbackLongTask(cb, 7, 8L, 2), new SinkWrapperLongEventTask(sink, 9, cb, 10L),
        new SinkWrapperLongEventTask(sink, cb, 12L, 11));
    for (int kind = 0; kind <= 4; kind++) {
      // Kinds 0 to 4 repeat, in order, the five methods reached above by LongArgTask,
      // CallbackLongTask modes 0 to 2 and the first SinkWrapperLongEventTask.
      new SinkLongIntTask(sink, kind, 40L + kind, kind).run();
    }
    assertCalls("onUserVideoStart[1, 2]", "onUserSubStreamVideoStart[4, 3]", "onUserVideoProfileUpdate[6, 5]",
        "onUserNetworkQuality[8, 7]", "onUserAudioVolume[10, 9]", "onUserNetworkDelay[12, 11]",
        "onUserVideoStart[40, 0]", "onUserSubStreamVideoStart[41, 1]", "onUserVideoProfileUpdate[42, 2]",
        "onUserNetworkQuality[43, 3]", "onUserAudioVolume[44, 4]");
  }

  @Test
  public void userEventsWithFlags() {
    for (int kind = 0; kind <= 3; kind++) {
      // First argument kind + 1, long 50 + kind: kind 0 gives onUserAudioMute[1, 50, true], while
      // kind 2 puts the long first, as onRemoteSubscribeFallbackToAudioOnly[52, true, 3].
      new SinkTimeFlagTask(kind + 1, kind, 50L + kind, sink, true).run();
    }
    // Each CallbackLongFlagTask, given both sink and cb, records the same method and argument
    // order as the SinkLongFlagTask with the same mode.
    run(new SinkLongFlagTask(sink, 60L, 1, true, 2, 0), new SinkLongFlagTask(sink, 61L, 3, false, 4, 1),
        new SinkLongFlagTask(5, 6, 62L, sink, true),
        new CallbackLongFlagTask(sink, cb, 70L, 1, true, 2, 0), new CallbackLongFlagTask(3, 4, 71L, sink, cb, false),
        new CallbackLongFlagTask(sink, cb, 72L, 5, true, 6, 2),
        new CallbackRangeTask(sink, cb, 80L, 1, 2, 3), new CallbackRangeTask(sink, 4, cb, 81L, 5, 6),
        new SinkCallbackTask(sink, cb, 7, 8, 0), new SinkCallbackTask(sink, cb, 9, 10, 1));
    assertCalls("onUserAudioMute[1, 50, true]", "onUserVideoMute[2, 51, true]",
        "onRemoteSubscribeFallbackToAudioOnly[52, true, 3]", "onUserVideoEnabled[4, 53, true]",
        "onUserVideoSubscribe[60, 1, 2, true]", "onUserAudioSubscribe[61, 3, 4, false]", "onUserSubscribeState[62, 5, true, 6]",
        "onUserVideoSubscribe[70, 1, 2, true]", "onUserAudioSubscribe[71, 3, 4, false]", "onUserSubscribeState[72, 5, true, 6]",
        "onVideoFrameSizeChanged[80, 1, 2, 3]", "onFirstVideoFrameRendered[81, 4, 5, 6]",
        "onLocalVideoFrameSizeChanged[7, 8]", "onScreenCaptureSizeChanged[9, 10]");
  }

  @Test
  public void joinLeaveAndChannelEvents() {
    NERtcUserJoinExtraInfo join = new NERtcUserJoinExtraInfo();
    NERtcUserLeaveExtraInfo leave = new NERtcUserLeaveExtraInfo();
    // VolumeInfoTask with a join info gives onUserJoined with only the long and the info, both for
    // 5 through cb and for 4 through the wrapper.
    run(new VolumeInfoTask(cb, 1L, join, 5), new VolumeInfoTask(sink, 2L, join, 4),
        new SinkUserLeaveEventTask(cb, 3L, 4, leave, 2), new SinkUserLeaveEventTask(sink, 5L, 6, leave, 1),
        new SinkLongPairEventTask(cb, 7L, 8L, 2), new SinkLongPairEventTask(sink, 9L, 10L, 0),
        new SinkLongPairEventTask(sink, 11L, 12L, 1), new BooleanPairTask(cb, true, false, 1),
        new BooleanPairTask(sink, false, true, 0));
    // The int and the three longs reach onJoinChannel in order; the last number only selects the
    // method.
    new SinkTripleLongReportTask(cb, 0, 13L, 14L, 15L, 1).reportEvent();
    new SinkTripleLongReportTask(sink, 1, 16L, 17L, 18L, 0).reportEvent();
    // The expected strings embed the objects' toString, matching how the proxy prints its
    // arguments.
    assertCalls("onUserJoined[1, " + join + "]", "onUserJoined[2, " + join + "]",
        "onUserLeave[3, 4, " + leave + "]", "onUserLeave[5, 6, " + leave + "]",
        "onAudioMixingProgress[7, 8]", "onAudioMixingProgress[9, 10]", "onAudioEffectProgress[11, 12]",
        "onLocalPublishFallbackToAudioOnly[true, false]", "onLocalPublishFallbackToAudioOnly[false, true]",
        "onJoinChannel[0, 13, 14, 15]", "onJoinChannel[1, 16, 17, 18]");
  }

  @Test
  public void dataVolumeAndFrameEvents() {
    ByteBuffer data = ByteBuffer.wrap(new byte[] {1, 2});
    LiteSDKAudioVolumeInfo[] volumes = {new LiteSDKAudioVolumeInfo()};
    VideoFrame frame = new VideoFrame();
    run(new ByteBufferTask(cb, 1L, data, 2L, 1), new ByteBufferTask(sink, 3L, data, 2L, 0),
        new VolumeInfoTask(cb, volumes, 5L, 3), new VolumeInfoTask(sink, volumes, 6L, 2),
        new VideoFrameTask(new NERtcCore.VideoSink(), record(com.netease.lava.nertc.sdk.video.NERtcVideoCallback.class), frame, 0));
    assertCalls("onUserDataReceiveMessage[1, " + data + ", 2]", "onUserDataReceiveMessage[3, " + data + ", 2]",
        "onRemoteAudioVolumeIndication[" + volumes + ", 5]", "onRemoteAudioVolumeIndication[" + volumes + ", 6]",
        "onVideoCallback[" + frame + "]");
    // The buffer and the volume array arrive as the very objects passed in, not copies.
    assertSame(data, values.get(0)[1]);
    assertSame(volumes, values.get(2)[0]);
  }

  @Test
  public void sinkHandsEventsOnlyToACallbackThatTakesThem() {
    NERtcCallback plain = record(NERtcCallback.class);
    NERtcSinkWrapper plainSink = new NERtcSinkWrapper(plain);
    // Kind 2 reaches onUserVideoStop on the extended callback, but a plain NERtcCallback gets
    // nothing for it, and a wrapper around null drops its event without throwing.
    run(new SinkLongOpTask(0, 1L, plainSink), new SinkLongOpTask(2, 2L, plainSink),
        new SinkIntOpTask(new NERtcSinkWrapper(null), 3, 4));
    assertCalls("onUserAudioStart[1]");
  }
}

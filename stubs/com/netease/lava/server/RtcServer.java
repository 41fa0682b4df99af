// Stand-in for the RTC server (outside code): rooms in memory with their members and flags, no media. Each
// member's events go as the engine's event tasks through the others' sinks on the main thread; a test or the
// start plays a member with no callback.
package com.netease.lava.server;

import android.os.Handler;
import android.os.Looper;
import com.netease.lava.nertc.impl.NERtcSinkWrapper;
import com.netease.lava.nertc.impl.SinkIntOpTask;
import com.netease.lava.nertc.impl.SinkLongIntTask;
import com.netease.lava.nertc.impl.SinkLongOpTask;
import com.netease.lava.nertc.impl.SinkTimeFlagTask;
import com.netease.lava.nertc.impl.SinkTripleLongReportTask;
import com.netease.lava.nertc.impl.SinkUserLeaveEventTask;
import com.netease.lava.nertc.impl.VolumeInfoTask;
import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.nertc.sdk.NERtcUserJoinExtraInfo;
import com.netease.lava.nertc.sdk.NERtcUserLeaveExtraInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public final class RtcServer {
  private static final RtcServer INSTANCE = new RtcServer();
  private static final Handler MAIN = new Handler(Looper.getMainLooper());
  private final Map<String, Map<Long, Member>> rooms = new HashMap<>();
  private long lastChannelId;

  public static RtcServer get() {
    return INSTANCE;
  }

  public static final class Member {
    public final long channelId;
    final NERtcSinkWrapper sink;
    public boolean audioMuted;
    public boolean videoMuted;
    public boolean videoEnabled;

    Member(long channelId, NERtcCallback callback) {
      this.channelId = channelId;
      this.sink = new NERtcSinkWrapper(callback);
    }
  }

  /** The member in the room, or null. */
  public Member member(String channelName, long uid) {
    Map<Long, Member> room = rooms.get(channelName);
    return room == null ? null : room.get(uid);
  }

  /** Joins the room (made on first join) and tells the member and the others; gives the room's id. */
  public long join(String channelName, long uid, NERtcCallback callback) {
    Map<Long, Member> room = rooms.computeIfAbsent(channelName, name -> new LinkedHashMap<>());
    Member member = new Member(room.isEmpty() ? ++lastChannelId : room.values().iterator().next().channelId, callback);
    NERtcSinkWrapper sink = member.sink;
    MAIN.post(new SinkTripleLongReportTask(sink, 0, member.channelId, 0, uid, 0)::reportEvent);
    for (Map.Entry<Long, Member> other : room.entrySet()) {
      long otherUid = other.getKey();
      MAIN.post(new VolumeInfoTask(sink, otherUid, new NERtcUserJoinExtraInfo(), 4));
      MAIN.post(new SinkLongOpTask(0, otherUid, sink));
      if (other.getValue().videoEnabled) {
        MAIN.post(new SinkLongIntTask(sink, 0, otherUid, 0));
      }
    }
    tell(room, uid, to -> new VolumeInfoTask(to, uid, new NERtcUserJoinExtraInfo(), 4));
    tell(room, uid, to -> new SinkLongOpTask(0, uid, to));
    room.put(uid, member);
    return member.channelId;
  }

  /** Leaves the room with the reason (0 a normal leave) and tells the others. */
  public void leave(String channelName, long uid, int reason) {
    Map<Long, Member> room = rooms.get(channelName);
    Member member = room == null ? null : room.remove(uid);
    if (member == null) {
      return;
    }
    MAIN.post(new SinkIntOpTask(member.sink, 0, 4));
    tell(room, uid, to -> new SinkUserLeaveEventTask(to, uid, reason, new NERtcUserLeaveExtraInfo(), 1));
    if (room.isEmpty()) {
      rooms.remove(channelName);
    }
  }

  public void muteAudio(String channelName, long uid, boolean muted) {
    Member member = member(channelName, uid);
    if (member != null) {
      member.audioMuted = muted;
      tell(rooms.get(channelName), uid, to -> new SinkTimeFlagTask(0, 0, uid, to, muted));
    }
  }

  public void muteVideo(String channelName, long uid, boolean muted) {
    Member member = member(channelName, uid);
    if (member != null) {
      member.videoMuted = muted;
      tell(rooms.get(channelName), uid, to -> new SinkTimeFlagTask(0, uid, to, muted));
    }
  }

  public void enableVideo(String channelName, long uid, boolean enabled) {
    Member member = member(channelName, uid);
    if (member != null && member.videoEnabled != enabled) {
      member.videoEnabled = enabled;
      tell(rooms.get(channelName), uid, to -> enabled ? new SinkLongIntTask(to, 0, uid, 0) : new SinkLongOpTask(2, uid, to));
    }
  }

  /** Posts the event task made for each other member's sink. */
  private static void tell(Map<Long, Member> room, long from, Function<NERtcSinkWrapper, Runnable> event) {
    for (Map.Entry<Long, Member> other : new ArrayList<>(room.entrySet())) {
      if (other.getKey() != from) {
        MAIN.post(event.apply(other.getValue().sink));
      }
    }
  }
}

// Stand-in for the RTC server (outside code): rooms in memory with their members and flags, no media. Each
// member's events go to the others' callbacks on the main thread; a test or the start plays a member with none.
package com.netease.lava.server;

import android.os.Handler;
import android.os.Looper;
import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.nertc.sdk.NERtcCallbackEx;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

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
    public final NERtcCallback callback;
    public boolean audioMuted;
    public boolean videoMuted;
    public boolean videoEnabled;

    Member(long channelId, NERtcCallback callback) {
      this.channelId = channelId;
      this.callback = callback;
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
    post(callback, cb -> cb.onJoinChannel(0, member.channelId, 0, uid));
    for (Map.Entry<Long, Member> other : room.entrySet()) {
      long otherUid = other.getKey();
      post(callback, cb -> cb.onUserJoined(otherUid));
      post(callback, cb -> cb.onUserAudioStart(otherUid));
      if (other.getValue().videoEnabled) {
        post(callback, cb -> cb.onUserVideoStart(otherUid, 0));
      }
    }
    tell(room, uid, cb -> cb.onUserJoined(uid));
    tell(room, uid, cb -> cb.onUserAudioStart(uid));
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
    post(member.callback, cb -> cb.onLeaveChannel(0));
    tell(room, uid, cb -> cb.onUserLeave(uid, reason));
    if (room.isEmpty()) {
      rooms.remove(channelName);
    }
  }

  public void muteAudio(String channelName, long uid, boolean muted) {
    Member member = member(channelName, uid);
    if (member != null) {
      member.audioMuted = muted;
      tell(rooms.get(channelName), uid, cb -> {
        if (cb instanceof NERtcCallbackEx) {
          ((NERtcCallbackEx) cb).onUserAudioMute(uid, muted);
        }
      });
    }
  }

  public void muteVideo(String channelName, long uid, boolean muted) {
    Member member = member(channelName, uid);
    if (member != null) {
      member.videoMuted = muted;
      tell(rooms.get(channelName), uid, cb -> {
        if (cb instanceof NERtcCallbackEx) {
          ((NERtcCallbackEx) cb).onUserVideoMute(uid, muted);
        }
      });
    }
  }

  public void enableVideo(String channelName, long uid, boolean enabled) {
    Member member = member(channelName, uid);
    if (member != null && member.videoEnabled != enabled) {
      member.videoEnabled = enabled;
      tell(rooms.get(channelName), uid, cb -> {
        if (enabled) {
          cb.onUserVideoStart(uid, 0);
        } else {
          cb.onUserVideoStop(uid);
        }
      });
    }
  }

  private static void tell(Map<Long, Member> room, long from, Consumer<NERtcCallback> event) {
    for (Map.Entry<Long, Member> other : new ArrayList<>(room.entrySet())) {
      if (other.getKey() != from) {
        post(other.getValue().callback, event);
      }
    }
  }

  private static void post(NERtcCallback callback, Consumer<NERtcCallback> event) {
    if (callback != null) {
      MAIN.post(() -> event.accept(callback));
    }
  }
}

// Stand-in for the IM server's signalling part (outside code): channels, their members and invitations in
// memory. Each event goes to the listeners of the account it is for, or waits until that account adds one; an
// answer to an invitation also goes to the answering account's other clients.
package com.netease.nimlib.server;

import android.text.TextUtils;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.avsignalling.V2NIMSignallingListener;
import com.netease.nimlib.sdk.v2.avsignalling.V2NIMSignallingService;
import com.netease.nimlib.sdk.v2.avsignalling.config.V2NIMSignallingConfig;
import com.netease.nimlib.sdk.v2.avsignalling.config.V2NIMSignallingRtcConfig;
import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingChannelType;
import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingEventType;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingChannelInfo;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingEvent;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingMember;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingRoomInfo;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingRtcInfo;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingAcceptInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCallParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCallSetupParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCancelInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingJoinParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingRejectInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.result.V2NIMSignallingCallResult;
import com.netease.nimlib.sdk.v2.avsignalling.result.V2NIMSignallingCallSetupResult;
import com.netease.nimlib.sdk.v2.avsignalling.result.V2NIMSignallingJoinResult;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

/**
 * Keeps every channel, member, invitation and waiting event in this process's memory, and calls
 * each success or failure callback at once on the caller's thread, whereas the real SDK answers
 * only after a round trip to the IM server.
 */
public final class SignallingServer {
  public static final int CODE_NOT_LOGGED_IN = 403;
  public static final int CODE_INVITE_ACCEPTED = 118302;
  public static final int CODE_MEMBER_EXISTS = 118304;
  public static final int CODE_INVITE_REJECTED = 118307;
  private static final SignallingServer INSTANCE = new SignallingServer();

  private final Map<String, Channel> channels = new HashMap<>();
  private final Map<V2NIMSignallingListener, Client> listeners = new LinkedHashMap<>();
  private final Map<String, List<V2NIMSignallingEvent>> offlineEvents = new HashMap<>();
  private long lastUid;

  public static SignallingServer get() {
    return INSTANCE;
  }

  /** The service of the client signed in as the account that the supplier names at each request. */
  public V2NIMSignallingService client(Supplier<String> account) {
    return new Client(account);
  }

  /** The service of another member's client, for a test or the start to play that member. */
  public V2NIMSignallingService as(String account) {
    return client(() -> account);
  }

  /** The members of a channel that is open, by account, with their RTC uids; null once closed. */
  public Map<String, Long> members(String channelId) {
    Channel channel = channels.get(channelId);
    return channel == null ? null : channel.members;
  }

  private void deliver(String account, V2NIMSignallingEvent event) {
    boolean online = false;
    for (Map.Entry<V2NIMSignallingListener, Client> entry : new ArrayList<>(listeners.entrySet())) {
      if (TextUtils.equals(account, entry.getValue().account.get())) {
        online = true;
        entry.getKey().onOnlineEvent(event);
      }
    }
    if (!online && event.isOfflineEnabled()) {
      offlineEvents.computeIfAbsent(account, key -> new ArrayList<>()).add(event);
    }
  }

  /** The RTC uid that the client names, or a new one of the server's when it names none. */
  private long uid(V2NIMSignallingConfig config) {
    return config.selfUid != 0 ? config.selfUid : ++lastUid;
  }

  private static V2NIMSignallingRtcInfo rtcInfo(V2NIMSignallingRtcConfig config) {
    // The token is a random UUID that no RTC server would accept, unlike the real SDK, which
    // returns a token for joining the RTC room.
    return config == null ? null
        : new V2NIMSignallingRtcInfo(UUID.randomUUID().toString(), config.rtcTokenTtl, config.rtcParams);
  }

  private static final class Channel {
    final V2NIMSignallingChannelInfo info;
    final Map<String, Long> members = new LinkedHashMap<>();
    /** Request id to 0 while the invitation waits, or to the code that a second answer gets. */
    final Map<String, Integer> invites = new HashMap<>();

    Channel(V2NIMSignallingChannelType type, String name) {
      info = new V2NIMSignallingChannelInfo(UUID.randomUUID().toString(), name, type);
    }

    V2NIMSignallingRoomInfo roomInfo() {
      List<V2NIMSignallingMember> list = new ArrayList<>();
      for (Map.Entry<String, Long> member : members.entrySet()) {
        list.add(new V2NIMSignallingMember(member.getKey(), member.getValue()));
      }
      return new V2NIMSignallingRoomInfo(info, list);
    }
  }

  private final class Client implements V2NIMSignallingService {
    final Supplier<String> account;

    Client(Supplier<String> account) {
      this.account = account;
    }

    public void addSignallingListener(V2NIMSignallingListener listener) {
      listeners.put(listener, this);
      List<V2NIMSignallingEvent> kept = offlineEvents.remove(account.get());
      if (kept != null) {
        listener.onOfflineEvent(kept);
      }
    }

    public void removeSignallingListener(V2NIMSignallingListener listener) {
      listeners.remove(listener);
    }

    private boolean signedOut(V2NIMFailureCallback failure) {
      if (!TextUtils.isEmpty(account.get())) {
        return false;
      }
      failure.onFailure(new V2NIMError(CODE_NOT_LOGGED_IN, "not logged in"));
      return true;
    }

    /** The open channel, or null after telling the failure why not. */
    private Channel find(String channelId, V2NIMFailureCallback failure) {
      if (signedOut(failure)) {
        return null;
      }
      Channel channel = channels.get(channelId);
      if (channel == null) {
        failure.onFailure(new V2NIMError(ImServer.CODE_NOT_FOUND, "channel not found"));
      }
      return channel;
    }

    private Channel open(V2NIMSignallingChannelType type, String name) {
      Channel channel = new Channel(type, name);
      channels.put(channel.info.getChannelId(), channel);
      return channel;
    }

    /** Marks a waiting invitation answered, or tells the failure that it is not waiting. */
    private boolean answer(Channel channel, String requestId, Integer code, V2NIMFailureCallback failure) {
      Integer state = channel.invites.get(requestId);
      if (state == null || state != 0) {
        failure.onFailure(new V2NIMError(state == null ? ImServer.CODE_NOT_FOUND : state, "invitation answered"));
        return false;
      }
      if (code == null) {
        channel.invites.remove(requestId);
      } else {
        channel.invites.put(requestId, code);
      }
      return true;
    }

    private V2NIMSignallingEvent event(V2NIMSignallingEventType type, Channel channel, String extension,
        String requestId, V2NIMSignallingMember member, boolean offline) {
      return new V2NIMSignallingEvent(type, channel.info, account.get(), extension, requestId, member, offline);
    }

    /** Sends the answer to the inviter and tells this account's other clients about it. */
    private void answered(String inviter, V2NIMSignallingEvent event) {
      deliver(inviter, event);
      for (Map.Entry<V2NIMSignallingListener, Client> entry : new ArrayList<>(listeners.entrySet())) {
        if (entry.getValue() != this && TextUtils.equals(account.get(), entry.getValue().account.get())) {
          entry.getKey().onMultiClientEvent(event);
        }
      }
    }

    private void join(Channel channel, V2NIMSignallingConfig config, String extension) {
      V2NIMSignallingMember member = new V2NIMSignallingMember(account.get(), uid(config));
      for (String other : new ArrayList<>(channel.members.keySet())) {
        deliver(other, event(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_JOIN, channel, extension, null,
            member, config.offlineEnabled));
      }
      channel.members.put(account.get(), member.getUid());
    }

    public void call(V2NIMSignallingCallParams params, V2NIMSuccessCallback<V2NIMSignallingCallResult> success,
        V2NIMFailureCallback failure) {
      if (signedOut(failure)) {
        return;
      }
      Channel channel = open(params.channelType, null);
      channel.members.put(account.get(), uid(params.signallingConfig));
      channel.invites.put(params.requestId, 0);
      deliver(params.calleeAccountId, event(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_INVITE, channel,
          params.serverExtension, params.requestId, null, params.signallingConfig.offlineEnabled));
      success.onSuccess(new V2NIMSignallingCallResult(channel.roomInfo(), rtcInfo(params.rtcConfig)));
    }

    public void callSetup(V2NIMSignallingCallSetupParams params,
        V2NIMSuccessCallback<V2NIMSignallingCallSetupResult> success, V2NIMFailureCallback failure) {
      Channel channel = find(params.channelId, failure);
      if (channel == null) {
        return;
      }
      if (channel.members.containsKey(account.get())) {
        failure.onFailure(new V2NIMError(CODE_MEMBER_EXISTS, "member exists"));
        return;
      }
      if (answer(channel, params.requestId, CODE_INVITE_ACCEPTED, failure)) {
        join(channel, params.signallingConfig, params.serverExtension);
        answered(params.callerAccountId, event(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_ACCEPT, channel,
            params.serverExtension, params.requestId, null, params.signallingConfig.offlineEnabled));
        success.onSuccess(new V2NIMSignallingCallSetupResult(channel.roomInfo(), rtcInfo(params.rtcConfig), 200));
      }
    }

    public void createRoom(V2NIMSignallingChannelType channelType, String channelName, String channelExtension,
        V2NIMSuccessCallback<V2NIMSignallingChannelInfo> success, V2NIMFailureCallback failure) {
      if (!signedOut(failure)) {
        success.onSuccess(open(channelType, channelName).info);
      }
    }

    public void joinRoom(V2NIMSignallingJoinParams params, V2NIMSuccessCallback<V2NIMSignallingJoinResult> success,
        V2NIMFailureCallback failure) {
      Channel channel = find(params.channelId, failure);
      if (channel == null) {
        return;
      }
      if (channel.members.containsKey(account.get())) {
        failure.onFailure(new V2NIMError(CODE_MEMBER_EXISTS, "member exists"));
        return;
      }
      join(channel, params.signallingConfig, params.serverExtension);
      success.onSuccess(new V2NIMSignallingJoinResult(channel.roomInfo(), rtcInfo(params.rtcConfig)));
    }

    public void leaveRoom(String channelId, boolean offlineEnabled, String serverExtension,
        V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
      Channel channel = find(channelId, failure);
      if (channel != null) {
        channel.members.remove(account.get());
        for (String other : new ArrayList<>(channel.members.keySet())) {
          deliver(other, event(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_LEAVE, channel, serverExtension,
              null, null, offlineEnabled));
        }
        success.onSuccess(null);
      }
    }

    public void closeRoom(String channelId, boolean offlineEnabled, String serverExtension,
        V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
      Channel channel = find(channelId, failure);
      if (channel != null) {
        channels.remove(channelId);
        for (String other : channel.members.keySet()) {
          if (!TextUtils.equals(other, account.get())) {
            deliver(other, event(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_CLOSE, channel, serverExtension,
                null, null, offlineEnabled));
          }
        }
        success.onSuccess(null);
      }
    }

    public void invite(V2NIMSignallingInviteParams params, V2NIMSuccessCallback<Void> success,
        V2NIMFailureCallback failure) {
      Channel channel = find(params.channelId, failure);
      if (channel != null) {
        channel.invites.put(params.requestId, 0);
        deliver(params.inviteeAccountId, event(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_INVITE, channel,
            params.serverExtension, params.requestId, null, true));
        success.onSuccess(null);
      }
    }

    public void cancelInvite(V2NIMSignallingCancelInviteParams params, V2NIMSuccessCallback<Void> success,
        V2NIMFailureCallback failure) {
      Channel channel = find(params.channelId, failure);
      if (channel != null && answer(channel, params.requestId, null, failure)) {
        deliver(params.inviteeAccountId, event(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_CANCEL_INVITE,
            channel, params.serverExtension, params.requestId, null, params.offlineEnabled));
        success.onSuccess(null);
      }
    }

    public void rejectInvite(V2NIMSignallingRejectInviteParams params, V2NIMSuccessCallback<Void> success,
        V2NIMFailureCallback failure) {
      Channel channel = find(params.channelId, failure);
      if (channel != null && answer(channel, params.requestId, CODE_INVITE_REJECTED, failure)) {
        answered(params.inviterAccountId, event(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_REJECT, channel,
            params.serverExtension, params.requestId, null, params.offlineEnabled));
        success.onSuccess(null);
      }
    }

    public void acceptInvite(V2NIMSignallingAcceptInviteParams params, V2NIMSuccessCallback<Void> success,
        V2NIMFailureCallback failure) {
      Channel channel = find(params.channelId, failure);
      if (channel != null && answer(channel, params.requestId, CODE_INVITE_ACCEPTED, failure)) {
        answered(params.inviterAccountId, event(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_ACCEPT, channel,
            params.serverExtension, params.requestId, null, params.offlineEnabled));
        success.onSuccess(null);
      }
    }

    public void sendControl(String channelId, String receiverAccountId, String serverExtension,
        V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
      Channel channel = find(channelId, failure);
      if (channel != null) {
        deliver(receiverAccountId, event(V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_CONTROL, channel,
            serverExtension, null, null, false));
        success.onSuccess(null);
      }
    }
  }
}

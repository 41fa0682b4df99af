// Stand-in for the chatroom server behind the IM SDK (outside code): who is in which room and the messages
// sent there, in memory. Each change reaches the clients through the SDK's chatroom notification center.
package com.netease.nimlib.server;

import com.netease.nimlib.sdk.v2.chatroom.enums.V2NIMChatroomStatus;
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomMember;
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomMessage;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageSendingState;
import com.netease.nimlib.v2.chatroom.notification.ChatroomNotificationCenter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChatroomServer {
  private static final ChatroomServer INSTANCE = new ChatroomServer();

  /** The member each entered client is, by client instance id. */
  private final Map<Integer, V2NIMChatroomMember> clients = new LinkedHashMap<>();
  private final Map<String, V2NIMChatroomMessage> messages = new HashMap<>();
  private int lastMessageId;

  public static ChatroomServer get() {
    return INSTANCE;
  }

  public synchronized void enter(int clientId, String roomId, String accountId) {
    V2NIMChatroomMember member = new V2NIMChatroomMember(roomId, accountId);
    clients.put(clientId, member);
    ChatroomNotificationCenter.notifyChatroomStatus(clientId, V2NIMChatroomStatus.ENTERED, null);
    ChatroomNotificationCenter.notifyEntered(clientId);
    for (int other : othersInRoom(clientId, roomId)) {
      ChatroomNotificationCenter.notifyMemberEnter(other, member);
    }
  }

  public synchronized void exit(int clientId) {
    V2NIMChatroomMember member = clients.remove(clientId);
    if (member == null) {
      return;
    }
    ChatroomNotificationCenter.notifyChatroomStatus(clientId, V2NIMChatroomStatus.EXITED, null);
    for (int other : othersInRoom(clientId, member.getRoomId())) {
      ChatroomNotificationCenter.notifyMemberExit(other, member.getAccountId());
    }
  }

  /** A client that is in no room fails to send; otherwise the others in its room receive the message. */
  public synchronized V2NIMChatroomMessage sendMessage(int clientId, String text) {
    V2NIMChatroomMember sender = clients.get(clientId);
    V2NIMChatroomMessage message = new V2NIMChatroomMessage(String.valueOf(++lastMessageId),
        sender == null ? null : sender.getAccountId(), text,
        sender == null ? V2NIMMessageSendingState.FAILED : V2NIMMessageSendingState.SUCCEEDED);
    ChatroomNotificationCenter.notifySendMessage(clientId, message, message.getSendingState(),
        message.getAttachmentUploadState());
    if (sender != null) {
      messages.put(message.getMessageClientId(), message);
      for (int other : othersInRoom(clientId, sender.getRoomId())) {
        ChatroomNotificationCenter.notifyReceiveMessages(other, Collections.singletonList(message));
      }
    }
    return message;
  }

  /** Only the sender can take a message back; the others in its room are told. */
  public synchronized void revokeMessage(int clientId, String messageClientId) {
    V2NIMChatroomMember sender = clients.get(clientId);
    V2NIMChatroomMessage message = messages.get(messageClientId);
    if (sender == null || message == null || !sender.getAccountId().equals(message.getSenderId())) {
      return;
    }
    messages.remove(messageClientId);
    long time = System.currentTimeMillis();
    for (int other : othersInRoom(clientId, sender.getRoomId())) {
      ChatroomNotificationCenter.notifyMessageRevoked(other, messageClientId, time);
    }
  }

  private List<Integer> othersInRoom(int clientId, String roomId) {
    List<Integer> others = new ArrayList<>();
    for (Map.Entry<Integer, V2NIMChatroomMember> entry : clients.entrySet()) {
      if (entry.getKey() != clientId && entry.getValue().getRoomId().equals(roomId)) {
        others.add(entry.getKey());
      }
    }
    return others;
  }
}

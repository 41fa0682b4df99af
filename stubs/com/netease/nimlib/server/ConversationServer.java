// Stand-in for the conversation side of the IM server (outside code): conversations with their unread counts
// and conversation groups, in memory. Each change reaches the SDK's conversation notification centers.
package com.netease.nimlib.server;

import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversationGroup;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation;
import com.netease.nimlib.v2.notification.ConversationGroupNotificationCenter;
import com.netease.nimlib.v2.notification.ConversationNotificationCenter;
import com.netease.nimlib.v2.notification.LocalConversationNotificationCenter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ConversationServer {
  private static final ConversationServer INSTANCE = new ConversationServer();

  private final Map<String, Integer> unreadCounts = new LinkedHashMap<>();
  /** The conversation ids in each group, by group id. */
  private final Map<String, Set<String>> groups = new HashMap<>();
  private int lastGroupId;

  public static ConversationServer get() {
    return INSTANCE;
  }

  /** A message arrives: the first one creates its conversation, each one adds to the unread count. */
  public synchronized void receiveMessage(String conversationId) {
    boolean created = !unreadCounts.containsKey(conversationId);
    int unread = unreadCounts.merge(conversationId, 1, Integer::sum);
    V2NIMConversation conversation = new V2NIMConversation(conversationId, unread);
    V2NIMLocalConversation local = new V2NIMLocalConversation(conversationId, unread);
    if (created) {
      ConversationNotificationCenter.postConversationCreated(conversation);
      LocalConversationNotificationCenter.postConversationCreated(local);
    } else {
      ConversationNotificationCenter.postConversationChanged(Collections.singletonList(conversation));
      LocalConversationNotificationCenter.postConversationChanged(Collections.singletonList(local));
    }
    postTotalUnreadCount();
  }

  public synchronized void deleteConversation(String conversationId) {
    if (unreadCounts.remove(conversationId) == null) {
      return;
    }
    for (Set<String> members : groups.values()) {
      members.remove(conversationId);
    }
    List<String> ids = Collections.singletonList(conversationId);
    ConversationNotificationCenter.postConversationDeleted(ids);
    LocalConversationNotificationCenter.postConversationDeleted(ids);
    postTotalUnreadCount();
  }

  public synchronized String createGroup(String name) {
    String groupId = String.valueOf(++lastGroupId);
    groups.put(groupId, new LinkedHashSet<>());
    ConversationGroupNotificationCenter.postGroupCreated(new V2NIMConversationGroup(groupId, name));
    return groupId;
  }

  public synchronized void renameGroup(String groupId, String name) {
    if (groups.containsKey(groupId)) {
      ConversationGroupNotificationCenter.postGroupChanged(new V2NIMConversationGroup(groupId, name));
    }
  }

  public synchronized void deleteGroup(String groupId) {
    if (groups.remove(groupId) != null) {
      ConversationGroupNotificationCenter.postGroupDeleted(groupId);
    }
  }

  /** Adds the existing conversations that the group doesn't hold yet. */
  public synchronized void addToGroup(String groupId, List<String> conversationIds) {
    Set<String> members = groups.get(groupId);
    if (members == null) {
      return;
    }
    List<V2NIMConversation> added = new ArrayList<>();
    for (String id : conversationIds) {
      if (unreadCounts.containsKey(id) && members.add(id)) {
        added.add(new V2NIMConversation(id, unreadCounts.get(id)));
      }
    }
    ConversationGroupNotificationCenter.postConversationsAddedToGroup(groupId, added);
  }

  public synchronized void removeFromGroup(String groupId, List<String> conversationIds) {
    Set<String> members = groups.get(groupId);
    if (members == null) {
      return;
    }
    List<String> removed = new ArrayList<>();
    for (String id : conversationIds) {
      if (members.remove(id)) {
        removed.add(id);
      }
    }
    ConversationGroupNotificationCenter.postConversationsRemovedFromGroup(groupId, removed);
  }

  public synchronized List<V2NIMLocalConversation> localConversations() {
    List<V2NIMLocalConversation> conversations = new ArrayList<>();
    unreadCounts.forEach((id, unread) -> conversations.add(new V2NIMLocalConversation(id, unread)));
    return conversations;
  }

  private void postTotalUnreadCount() {
    int total = 0;
    for (int unread : unreadCounts.values()) {
      total += unread;
    }
    ConversationNotificationCenter.postTotalUnreadCount(total);
    LocalConversationNotificationCenter.postTotalUnreadCount(total);
  }
}

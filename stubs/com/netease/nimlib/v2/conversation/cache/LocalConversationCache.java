// Stand-in for the IM SDK's local conversation cache (outside code): this device's conversations by id.
package com.netease.nimlib.v2.conversation.cache;

import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalConversationCache {
  private static final LocalConversationCache INSTANCE = new LocalConversationCache();

  private final Map<String, V2NIMLocalConversation> conversations = new ConcurrentHashMap<>();
  private volatile boolean syncing;

  public static LocalConversationCache getInstance() {
    return INSTANCE;
  }

  public boolean isSyncing() {
    return syncing;
  }

  public void setSyncing(boolean syncing) {
    this.syncing = syncing;
  }

  /** Nothing waits for the end of a sync here: every change is applied as it comes. */
  public void onSyncFinished() {
  }

  public V2NIMLocalConversation get(String conversationId) {
    return conversations.get(conversationId);
  }

  public void add(V2NIMLocalConversation conversation) {
    conversations.put(conversation.getConversationId(), conversation);
  }

  public void update(List<V2NIMLocalConversation> list) {
    for (V2NIMLocalConversation conversation : list) {
      add(conversation);
    }
  }

  public void remove(List<String> conversationIds) {
    for (String id : conversationIds) {
      conversations.remove(id);
    }
  }
}

/*
 * Keeps a map of conversation id to unread count, filled only by the IM SDK's local conversation
 * listener, and redraws a single TextView from it after each create, change or delete. The
 * listener is registered when the view is created and removed when the view is destroyed, so
 * events arrive only while the TextView exists. setConversationCallback should be called before
 * the total unread count changes, or that update is dropped.
 */
package com.netease.yunxin.kit.conversationkit.local.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.conversation.V2NIMLocalConversationListener;
import com.netease.nimlib.sdk.v2.conversation.V2NIMLocalConversationService;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation;
import com.netease.nimlib.sdk.v2.conversation.params.V2NIMLocalConversationFilter;
import com.netease.yunxin.kit.conversationkit.local.ui.page.interfaces.IConversationCallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The local conversations with their unread counts; the total goes to the page callback. */
public class LocalConversationFragment extends Fragment implements V2NIMLocalConversationListener {
  /**
   * Keeps insertion order: a conversation keeps its first position when its count changes, because
   * put on an existing key does not move it in a LinkedHashMap.
   */
  private final Map<String, Integer> unread = new LinkedHashMap<>();
  private IConversationCallback callback;
  private TextView list;

  public void setConversationCallback(IConversationCallback callback) {
    this.callback = callback;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    list = new TextView(inflater.getContext());
    list.setPadding(32, 32, 32, 32);
    NIMClient.getService(V2NIMLocalConversationService.class).addConversationListener(this);
    return list;
  }

  @Override
  public void onDestroyView() {
    NIMClient.getService(V2NIMLocalConversationService.class).removeConversationListener(this);
    super.onDestroyView();
  }

  /**
   * Rebuilds the whole text each time, one line per id. For example, {a=2, b=0} shows "a  2" and
   * "b  0" on two lines, and an empty map clears the view.
   */
  private void show() {
    StringBuilder text = new StringBuilder();
    unread.forEach((id, count) -> text.append(id).append("  ").append(count).append('\n'));
    list.setText(text);
  }

  @Override
  public void onConversationCreated(V2NIMLocalConversation conversation) {
    unread.put(conversation.getConversationId(), conversation.getUnreadCount());
    show();
  }

  @Override
  public void onConversationChanged(List<V2NIMLocalConversation> conversations) {
    // Treated like creation, so a conversation not yet in the map is added; show runs once per
    // conversation in the list.
    conversations.forEach(this::onConversationCreated);
  }

  @Override
  public void onConversationDeleted(List<String> ids) {
    unread.keySet().removeAll(ids);
    show();
  }

  @Override
  public void onTotalUnreadCountChanged(int count) {
    if (callback != null) {
      callback.updateUnreadCount(count);
    }
  }

  @Override
  public void onSyncStarted() {}

  @Override
  public void onSyncFinished() {}

  @Override
  public void onSyncFailed(V2NIMError error) {}

  @Override
  public void onUnreadCountChangedByFilter(V2NIMLocalConversationFilter filter, int count) {}

  @Override
  public void onConversationReadTimeUpdated(String id, long readTime) {}
}

// Stand-in for the conversation kit's conversation list (outside code): the cloud conversations with
// their unread counts, from the IM SDK's conversation listener; the total goes to the page callback.
package com.netease.yunxin.kit.conversationkit.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationListener;
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationService;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation;
import com.netease.nimlib.sdk.v2.conversation.params.V2NIMConversationFilter;
import com.netease.yunxin.kit.conversationkit.ui.page.interfaces.IConversationCallback;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConversationFragment extends Fragment implements V2NIMConversationListener {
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
    NIMClient.getService(V2NIMConversationService.class).addConversationListener(this);
    return list;
  }

  @Override
  public void onDestroyView() {
    NIMClient.getService(V2NIMConversationService.class).removeConversationListener(this);
    super.onDestroyView();
  }

  private void show() {
    StringBuilder text = new StringBuilder();
    unread.forEach((id, count) -> text.append(id).append("  ").append(count).append('\n'));
    list.setText(text);
  }

  public void onConversationCreated(V2NIMConversation conversation) {
    unread.put(conversation.getConversationId(), conversation.getUnreadCount());
    show();
  }

  public void onConversationChanged(List<V2NIMConversation> conversations) {
    conversations.forEach(this::onConversationCreated);
  }

  public void onConversationDeleted(List<String> ids) {
    unread.keySet().removeAll(ids);
    show();
  }

  public void onTotalUnreadCountChanged(int count) {
    if (callback != null) {
      callback.updateUnreadCount(count);
    }
  }

  public void onSyncStarted() {}

  public void onSyncFinished() {}

  public void onSyncFailed(V2NIMError error) {}

  public void onUnreadCountChangedByFilter(V2NIMConversationFilter filter, int count) {}

  public void onConversationReadTimeUpdated(String id, long readTime) {}
}

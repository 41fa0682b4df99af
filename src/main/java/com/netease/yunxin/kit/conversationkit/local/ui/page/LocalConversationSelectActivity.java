/*
 * Loads the device's local conversations into a multi-choice ListView and lets the user toggle ids
 * into a selection. The title bar's action returns the selection with RESULT_OK only when it is
 * not empty. The back icon finishes without setting a result, which leaves RESULT_CANCELED. The
 * list stays empty until the fetch succeeds.
 */
package com.netease.yunxin.kit.conversationkit.local.ui.page;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation;
import com.netease.yunxin.kit.common.ui.activities.BaseLocalActivity;
import com.netease.yunxin.kit.common.ui.utils.ToastX;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.netease.yunxin.kit.conversationkit.local.ui.R;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;
import com.netease.yunxin.kit.corekit.im2.provider.LocalConversationProvider;

import java.util.ArrayList;
import java.util.List;

/** Picks local conversations; the ids picked go back in the result as {@link #KEY_SELECTED}. */
public class LocalConversationSelectActivity extends BaseLocalActivity {
  public static final String KEY_SELECTED = "selected_conversations";

  private final List<String> conversationIds = new ArrayList<>();
  /**
   * An ArrayList because putStringArrayListExtra takes one; ids keep the order in which they were
   * picked.
   */
  private final ArrayList<String> selected = new ArrayList<>();
  private BackTitleBar titleBar;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.local_conversation_select_activity);
    titleBar = findViewById(R.id.conversation_selector_title_bar);
    titleBar.setTitle(getString(R.string.recent_title));
    titleBar.setActionText(getString(R.string.sure_title));
    titleBar.setOnBackIconClickListener(v -> finish());
    titleBar.setOnActionClickListener(v -> {
      if (!selected.isEmpty()) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(KEY_SELECTED, selected));
        finish();
      }
    });
    ListView list = findViewById(R.id.conversation_rv);
    list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    list.setOnItemClickListener((parent, view, position, id) -> {
      // Positions match conversationIds because the adapter is built over that same list.
      String conversationId = conversationIds.get(position);
      // remove returns false when the id was not picked, so one click toggles the id. For example,
      // picking two ids shows the count title with 2, and unpicking both restores the plain title.
      if (!selected.remove(conversationId)) {
        selected.add(conversationId);
      }
      titleBar.setActionText(selected.isEmpty() ? getString(R.string.sure_title)
          : getString(R.string.sure_count_title, selected.size()));
    });
    LocalConversationProvider.getConversationList(new FetchCallback<List<V2NIMLocalConversation>>() {
      @Override
      public void onSuccess(List<V2NIMLocalConversation> conversations) {
        for (V2NIMLocalConversation conversation : conversations) {
          conversationIds.add(conversation.getConversationId());
        }
        list.setAdapter(new ArrayAdapter<>(LocalConversationSelectActivity.this,
            android.R.layout.simple_list_item_multiple_choice, conversationIds));
      }

      @Override
      public void onError(int errorCode, String errorMsg) {
        // On failure only a toast shows; the list gets no adapter and stays empty.
        ToastX.showShortToast(errorMsg);
      }
    });
  }
}

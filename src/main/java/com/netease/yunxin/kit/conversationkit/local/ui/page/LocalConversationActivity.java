/*
 * Hosts a LocalConversationFragment in the conversation container of its layout.
 */
package com.netease.yunxin.kit.conversationkit.local.ui.page;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.netease.yunxin.kit.common.ui.activities.BaseLocalActivity;
import com.netease.yunxin.kit.conversationkit.local.ui.R;

/** The local conversation list as a page of its own. */
public class LocalConversationActivity extends BaseLocalActivity {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.local_conversation_activity);
    // On re-creation the fragment manager restores the earlier fragment itself, so adding it again
    // would stack a second copy in the container.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.conversation_container, new LocalConversationFragment()).commit();
    }
  }
}

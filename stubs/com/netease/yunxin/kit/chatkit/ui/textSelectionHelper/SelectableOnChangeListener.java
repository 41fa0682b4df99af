// Stand-in for the chat kit's text selection listener (outside code).
package com.netease.yunxin.kit.chatkit.ui.textSelectionHelper;

import android.view.View;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

public interface SelectableOnChangeListener {
  void onChange(View view, int position, ChatMessageBean message, CharSequence text, boolean selectAll);
}

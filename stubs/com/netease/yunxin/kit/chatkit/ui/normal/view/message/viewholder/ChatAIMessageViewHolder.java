// Stand-in for the chat kit's AI message row (outside code): a plain stand-in, as nothing here shows
// chat rows; a text selection change needs no work.
package com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder;

import android.view.View;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

public class ChatAIMessageViewHolder {
  public static void p(ChatAIMessageViewHolder holder, View view, int position, ChatMessageBean message, CharSequence text, boolean selectAll) {
  }
}

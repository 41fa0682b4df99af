// Stand-in for the chat kit's rich text message row (outside code): a plain stand-in, as nothing here shows
// chat rows; a text selection change needs no work.
package com.netease.yunxin.kit.chatkit.ui.fun.view.message.viewholder;

import android.view.View;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

public class ChatRichTextMessageViewHolder {
  public static void n(ChatRichTextMessageViewHolder holder, View view, int position, ChatMessageBean message, CharSequence text, boolean selectAll) {
  }
}

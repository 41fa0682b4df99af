// Stand-in for the chat kit's message input bar (outside code): a permission it asks for is one it
// already holds; it shows no system prompt.
package com.netease.yunxin.kit.chatkit.ui.normal.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.FrameLayout;

public class MessageBottomLayout extends FrameLayout {
  public MessageBottomLayout(Context context) {
    super(context);
  }

  public static boolean l(MessageBottomLayout layout, String permission) {
    return layout.getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
  }
}

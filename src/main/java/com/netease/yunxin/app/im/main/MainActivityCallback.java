/*
 * Routes dialog results and unread-count updates to MainActivity's static handlers, using one
 * class for several callback interfaces and an integer selector fixed at construction to pick the
 * handler. Selectors 0 and 1 pick dialog handlers and 2 and 3 pick conversation counters. Any
 * other value reaches the tip dialog in result and the contact counter in updateUnreadCount.
 */
package com.netease.yunxin.app.im.main;

import com.netease.yunxin.kit.common.ui.dialog.CommonConfirmDialog;
import com.netease.yunxin.kit.contactkit.ui.interfaces.IContactCallback;
import com.netease.yunxin.kit.conversationkit.ui.page.interfaces.IConversationCallback;

public final class MainActivityCallback implements CommonConfirmDialog.Callback, IConversationCallback, com.netease.yunxin.kit.conversationkit.local.ui.page.interfaces.IConversationCallback, IContactCallback {
   public final int selector;
   public final MainActivity activity;

   public MainActivityCallback(MainActivity activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }
   
   @Override
   public final void result(Boolean confirmed) {
      // A selector of 2 or 3 falls to the tip handler here, so each selector value is meaningful
      // for only one of the two methods.
      switch (selector) {
         case 0:
            MainActivity.onConfirmDialogResult(activity, confirmed);
            break;
         case 1:
            MainActivity.onAlertDialogResult(activity, confirmed);
            break;
         default:
            MainActivity.onTipDialogResult(activity, confirmed);
            break;
      }
   }
   
   @Override
   public final void updateUnreadCount(int count) {
      // A selector of 0 or 1 falls to the contact counter here.
      switch (selector) {
         case 2:
            MainActivity.updateConversationUnread(activity, count);
            break;
         case 3:
            MainActivity.updateLocalConversationUnread(activity, count);
            break;
         default:
            MainActivity.updateContactUnread(activity, count);
            break;
      }
   }
}

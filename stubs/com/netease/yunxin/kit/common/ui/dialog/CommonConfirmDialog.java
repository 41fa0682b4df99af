// Stand-in for the IM UI kit's confirm dialog (outside code): a title, a message, and OK/Cancel answered
// through the callback.
package com.netease.yunxin.kit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class CommonConfirmDialog {

  public interface Callback {
    void result(Boolean confirmed);
  }

  public static AlertDialog show(Context context, String title, String message, Callback callback) {
    AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
        .setPositiveButton("确定", (d, which) -> callback.result(true))
        .setNegativeButton("取消", (d, which) -> callback.result(false))
        .setCancelable(false)
        .create();
    dialog.show();
    return dialog;
  }
}

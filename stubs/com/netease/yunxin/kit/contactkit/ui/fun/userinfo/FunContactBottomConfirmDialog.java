// Stand-in for the contact kit's bottom confirm dialog (outside code); its dismiss hook has nothing to release.
package com.netease.yunxin.kit.contactkit.ui.fun.userinfo;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class FunContactBottomConfirmDialog extends Dialog {
  public FunContactBottomConfirmDialog(Context context) {
    super(context);
  }

  public static void c(FunContactBottomConfirmDialog dialog, DialogInterface dialogInterface) {}
}

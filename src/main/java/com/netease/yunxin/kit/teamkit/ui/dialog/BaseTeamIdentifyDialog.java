/*
 * A plain Dialog base for the team identity dialogs, with a static dismiss hook that does nothing.
 */
package com.netease.yunxin.kit.teamkit.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/** Base of the team identity dialogs. */
public class BaseTeamIdentifyDialog extends Dialog {
  public BaseTeamIdentifyDialog(Context context) {
    super(context);
  }

  /** Dismiss hook: the dialog holds nothing to release. */
  public static void handleDismiss(BaseTeamIdentifyDialog dialog, DialogInterface dialogInterface) {}
}

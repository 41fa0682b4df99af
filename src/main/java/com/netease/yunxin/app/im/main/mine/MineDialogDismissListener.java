/*
 * Forwards a dialog's dismiss event to a static handler on one of three dialog classes, selected
 * by the index given at construction. The stored dialog is cast to that class only when the
 * dismiss happens.
 */
package com.netease.yunxin.app.im.main.mine;

import android.app.Dialog;
import android.content.DialogInterface;

import com.netease.yunxin.kit.contactkit.ui.fun.userinfo.FunContactBottomConfirmDialog;
import com.netease.yunxin.kit.teamkit.ui.dialog.BaseTeamIdentifyDialog;

public final class MineDialogDismissListener implements DialogInterface.OnDismissListener {
    public final Dialog dialog;
    public final int dismissIndex;

    public MineDialogDismissListener(Dialog dialog, int dismissIndex) {
        this.dismissIndex = dismissIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The index must match the dialog's real type: a dialog of another class stored with a
        // given index throws ClassCastException at dismiss time, not when the listener is built.
        switch (dismissIndex) {
            case 0:
                MineInfoActivityDialog.handleDismiss((MineInfoActivityDialog) dialog, dialogInterface);
                break;
            case 1:
                FunContactBottomConfirmDialog.c((FunContactBottomConfirmDialog) dialog, dialogInterface);
                break;
            default:
                BaseTeamIdentifyDialog.handleDismiss((BaseTeamIdentifyDialog) dialog, dialogInterface);
                break;
        }
    }
}

package com.netease.yunxin.nertc.ui.group;

import android.content.DialogInterface;

import com.netease.yunxin.nertc.ui.p2p.P2PCallActivity;
import com.netease.yunxin.nertc.ui.p2p.P2PCallFragmentActivity;

/**
 * 按 action 分发对话框按钮点击
 */
public final class GroupDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;


    public GroupDialogClickListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Picks which screen's negative-button handler runs: 0 is the group call, 1 is
        // P2PCallActivity, and any other value is P2PCallFragmentActivity. The dialog and button
        // index pass through unchanged.
        switch (action) {
            case 0:
                GroupCallActivity.onDialogNegativeClick(dialogInterface, i);
                return;
            case 1:
                P2PCallActivity.onDialogNegativeClick(dialogInterface, i);
                return;
            default:
                P2PCallFragmentActivity.onDialogNegativeClick(dialogInterface, i);
                return;
        }
    }
}

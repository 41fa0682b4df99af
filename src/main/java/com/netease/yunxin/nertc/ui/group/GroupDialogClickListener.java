/*
 * Forwards a dialog button press, with the dialog and button index, to the negative-click handler
 * of the group, peer-to-peer or fragment-based peer-to-peer call screen, picked by a stateless
 * action code.
 */
package com.netease.yunxin.nertc.ui.group;

import android.content.DialogInterface;

import com.netease.yunxin.nertc.ui.p2p.P2PCallActivity;
import com.netease.yunxin.nertc.ui.p2p.P2PCallFragmentActivity;

/**
 * 按 action 分发对话框按钮点击
 */
public final class GroupDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;


    public GroupDialogClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 0 and 1 pick the group and activity screens; every other value goes to the fragment
        // activity.
        switch (action) {
            case 0:
                GroupCallActivity.onDialogNegativeClick(dialog, which);
                return;
            case 1:
                P2PCallActivity.onDialogNegativeClick(dialog, which);
                return;
            default:
                P2PCallFragmentActivity.onDialogNegativeClick(dialog, which);
                return;
        }
    }
}

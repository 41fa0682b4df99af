/*
 * Sends a dialog positive-button press, with the dialog and button index, to the stored
 * peer-to-peer call screen, and picks the activity or fragment-activity handler by the action
 * code.
 */
package com.netease.yunxin.nertc.ui.p2p;

import android.content.DialogInterface;

import com.netease.yunxin.nertc.ui.base.CommonCallActivity;

/**
 * 按 action 将对话框按钮点击交给对应的通话页面
 */
public final class P2PCallDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final CommonCallActivity activity;

    public P2PCallDialogClickListener(CommonCallActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The stored activity is cast to the chosen screen class, so an action that does not match
        // its real type throws ClassCastException.
        switch (action) {
            case 0:
                P2PCallActivity.onDialogPositiveClick((P2PCallActivity) this.activity, dialog, which);
                return;
            default:
                P2PCallFragmentActivity.onDialogPositiveClick((P2PCallFragmentActivity) this.activity, dialog, which);
                return;
        }
    }
}

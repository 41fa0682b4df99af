/*
 * Dispatches clicks on peer-to-peer call controls by a fixed action code. 0 to 2 go to the
 * UIRender cancel, accept and reject handlers, 3 and 4 go to hangup and camera switch, and any
 * other value goes to the floating window handler.
 */
package com.netease.yunxin.nertc.ui.p2p;

import android.content.Context;
import android.view.View;

/**
 * 按 action 分发通话页面中控件的点击
 */
public final class P2PCallViewClickListener implements View.OnClickListener {

    public final int action;
    public final Context context;

    public P2PCallViewClickListener(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 to 4 cast the context to P2PCallActivity and throw on any other context; only
        // the default case accepts any Context.
        switch (action) {
            case 0:
                P2PCallActivity.UIRender.onCancelClick((P2PCallActivity) context, view);
                return;
            case 1:
                P2PCallActivity.UIRender.onAcceptClick((P2PCallActivity) context, view);
                return;
            case 2:
                P2PCallActivity.UIRender.onRejectClick((P2PCallActivity) context, view);
                return;
            case 3:
                P2PCallActivity.onHangupClick((P2PCallActivity) context, view);
                return;
            case 4:
                P2PCallActivity.onSwitchCameraClick((P2PCallActivity) context, view);
                return;
            default:
                CallUIFloatingWindowMgr.onFloatingWindowClick(context, view);
                return;
        }
    }
}

/*
 * Routes a click to one of three static handlers on ClearCacheActivity, so one listener class
 * serves the SDK-cache, message and back views by a fixed index.
 */
package com.netease.yunxin.app.im.main.mine.setting;

import android.view.View;

/**
 * Forwards clicks to one of the three handlers on the activity, chosen by a fixed index.
 */
public final class ClearCacheClickListener implements View.OnClickListener {
    public final ClearCacheActivity activity;
    public final int clickIndex;

    public ClearCacheClickListener(ClearCacheActivity activity, int clickIndex) {
        this.activity = activity;
        this.clickIndex = clickIndex;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 goes to the SDK-cache handler and 1 to the message handler; every other index,
        // not only 2, acts as back.
        switch (clickIndex) {
            case 0:
                ClearCacheActivity.dispatchClearSdkClick(activity, view);
                break;
            case 1:
                ClearCacheActivity.dispatchClearMessageClick(activity, view);
                break;
            default:
                ClearCacheActivity.dispatchBackClick(activity, view);
                break;
        }
    }
}

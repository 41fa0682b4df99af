/*
 * Routes a click on an icon of a GroupCallActivity to one of two static handlers, chosen by the
 * action fixed at construction, and passes along the stored activity, the image view and the
 * clicked view.
 */
package com.netease.yunxin.nertc.ui.group;

import android.view.View;
import android.widget.ImageView;

/**
 * 按 action 分发 GroupCallActivity 中图标的点击
 */
public final class GroupCallClickListener implements View.OnClickListener {

    public final int action;
    public final GroupCallActivity activity;
    public final ImageView imageView;

    public GroupCallClickListener(GroupCallActivity activity, ImageView imageView, int action) {
        this.action = action;
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the click handler; any other action value goes to the switch handler.
        switch (action) {
            case 0:
                GroupCallActivity.handleIconClick(activity, imageView, view);
                return;
            default:
                GroupCallActivity.handleIconSwitch(activity, imageView, view);
                return;
        }
    }
}

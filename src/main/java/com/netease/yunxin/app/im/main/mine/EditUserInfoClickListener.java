/*
 * Routes a click to one of three static handlers on EditUserInfoActivity, chosen by the index
 * fixed at construction, so one listener class can serve several views.
 */
package com.netease.yunxin.app.im.main.mine;

import android.view.View;

public final class EditUserInfoClickListener implements View.OnClickListener {
    public final EditUserInfoActivity activity;
    public final int clickIndex;

    public EditUserInfoClickListener(EditUserInfoActivity activity, int clickIndex) {
        this.clickIndex = clickIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 goes back and 1 saves; any other value, including a negative one, falls through
        // to the clear handler.
        switch (clickIndex) {
            case 0:
                EditUserInfoActivity.onBackClick(activity, view);
                break;
            case 1:
                EditUserInfoActivity.onSaveClick(activity, view);
                break;
            default:
                EditUserInfoActivity.onClearClick(activity, view);
                break;
        }
    }
}

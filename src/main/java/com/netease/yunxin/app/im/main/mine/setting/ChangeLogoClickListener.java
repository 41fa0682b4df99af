/*
 * Routes a click to one of four static logo handlers on ChangeLogoActivity, so one listener class
 * serves four views, each built with its own fixed index.
 */
package com.netease.yunxin.app.im.main.mine.setting;

import android.view.View;

/**
 * Forwards clicks to one of the four logo handlers on the activity, chosen by a fixed index.
 */
public final class ChangeLogoClickListener implements View.OnClickListener {
    public final ChangeLogoActivity activity;
    public final int clickIndex;

    public ChangeLogoClickListener(ChangeLogoActivity activity, int clickIndex) {
        this.activity = activity;
        this.clickIndex = clickIndex;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 2 pick the first three logos; 3 and any other value, negative ones
        // included, go to the fourth.
        switch (clickIndex) {
            case 0:
                ChangeLogoActivity.dispatchLogo1Click(activity, view);
                break;
            case 1:
                ChangeLogoActivity.dispatchLogo2Click(activity, view);
                break;
            case 2:
                ChangeLogoActivity.dispatchLogo3Click(activity, view);
                break;
            default:
                ChangeLogoActivity.dispatchLogo4Click(activity, view);
                break;
        }
    }
}

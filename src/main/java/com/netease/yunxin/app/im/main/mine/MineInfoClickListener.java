package com.netease.yunxin.app.im.main.mine;

import android.view.View;

/**
 * Maps a fixed index to one of ten static click handlers on the activity. The index is chosen
 * where the listener is created, so it must match the intended view.
 */
public final class MineInfoClickListener implements View.OnClickListener {
    public final MineInfoActivity activity;
    public final int clickIndex;

    public MineInfoClickListener(MineInfoActivity activity, int clickIndex) {
        this.clickIndex = clickIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 8 map in order to their own handlers; anything else, such as 9 or a
        // negative value, reaches the tenth.
        switch (clickIndex) {
            case 0:
                MineInfoActivity.handleFirstClick(activity, view);
                break;
            case 1:
                MineInfoActivity.handleSecondClick(activity, view);
                break;
            case 2:
                MineInfoActivity.handleThirdClick(activity, view);
                break;
            case 3:
                MineInfoActivity.handleFourthClick(activity, view);
                break;
            case 4:
                MineInfoActivity.handleFifthClick(activity, view);
                break;
            case 5:
                MineInfoActivity.handleSixthClick(activity, view);
                break;
            case 6:
                MineInfoActivity.handleSeventhClick(activity, view);
                break;
            case 7:
                MineInfoActivity.handleEighthClick(activity, view);
                break;
            case 8:
                MineInfoActivity.handleNinthClick(activity, view);
                break;
            default:
                MineInfoActivity.handleTenthClick(activity, view);
                break;
        }
    }
}

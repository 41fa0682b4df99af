/*
 * Routes clicks on the mine screen's entries to static handlers on MineFragment, picking one by
 * the index set when the listener is built.
 */
package com.netease.yunxin.app.im.main.mine;

import android.view.View;

public final class MineFragmentClickListener implements View.OnClickListener {
    public final MineFragment fragment;
    public final int clickIndex;

    public MineFragmentClickListener(MineFragment fragment, int clickIndex) {
        this.clickIndex = clickIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 2 map to user info, settings and about; every other index, valid or not,
        // reaches the VIP handler.
        switch (clickIndex) {
            case 0:
                MineFragment.onUserInfoClick(fragment, view);
                break;
            case 1:
                MineFragment.onSettingClick(fragment, view);
                break;
            case 2:
                MineFragment.onAboutClick(fragment, view);
                break;
            default:
                MineFragment.onVipClick(fragment, view);
                break;
        }
    }
}

/*
 * Dispatches clicks on the profile screen to one of ten static handlers on MineInfoActivity,
 * selected by the index stored at construction, so a single class can back many views with
 * different actions.
 */
package com.netease.yunxin.app.im.main.mine;

import android.view.View;

public final class MineInfoClickListener implements View.OnClickListener {
    public final MineInfoActivity activity;
    public final int clickIndex;

    public MineInfoClickListener(MineInfoActivity activity, int clickIndex) {
        this.clickIndex = clickIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 8 go to back, avatar, name, account, copy account, sex, birthday, phone and
        // email in that order; 9 or any out-of-range value reaches the signature handler, so a
        // mistyped index opens that editor instead of failing.
        switch (clickIndex) {
            case 0:
                MineInfoActivity.onBackClick(activity, view);
                break;
            case 1:
                MineInfoActivity.onAvatarClick(activity, view);
                break;
            case 2:
                MineInfoActivity.onNameClick(activity, view);
                break;
            case 3:
                MineInfoActivity.onAccountClick(activity, view);
                break;
            case 4:
                MineInfoActivity.onAccountCopyClick(activity, view);
                break;
            case 5:
                MineInfoActivity.onSexualClick(activity, view);
                break;
            case 6:
                MineInfoActivity.onBirthdayClick(activity, view);
                break;
            case 7:
                MineInfoActivity.onPhoneClick(activity, view);
                break;
            case 8:
                MineInfoActivity.onEmailClick(activity, view);
                break;
            default:
                MineInfoActivity.onSignClick(activity, view);
                break;
        }
    }
}

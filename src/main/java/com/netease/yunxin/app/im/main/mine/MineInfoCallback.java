/*
 * One object serves as both a date-picker callback and an activity-result callback for
 * MineInfoActivity, passing each event unchanged to a static handler there.
 */
package com.netease.yunxin.app.im.main.mine;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.netease.yunxin.kit.common.ui.widgets.datepicker.CustomDatePicker;

public final class MineInfoCallback implements CustomDatePicker.Callback,
    ActivityResultCallback {
    public final MineInfoActivity activity;

    public MineInfoCallback(MineInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The raw ActivityResultCallback hands over an Object, so it is cast to ActivityResult
        // here.
        MineInfoActivity.handleActivityResult(activity, (ActivityResult) result);
    }

    @Override
    public final void onTimeSelected(long timeMillis) {
        MineInfoActivity.handleTimeSelected(activity, timeMillis);
    }
}

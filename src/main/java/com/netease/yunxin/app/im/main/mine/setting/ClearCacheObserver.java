/*
 * Forwards every FetchResult<Long> emitted by the LiveData it observes, such as
 * ClearCacheViewModel's cache size, to ClearCacheActivity.dispatchSdkCacheSizeChanged, whatever
 * its status.
 */
package com.netease.yunxin.app.im.main.mine.setting;

import androidx.lifecycle.Observer;

import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;

/**
 * Hands each cache-size result to the activity.
 */
public final class ClearCacheObserver implements Observer<FetchResult<Long>> {
    public final ClearCacheActivity activity;
    public final int observerIndex;

    public ClearCacheObserver(ClearCacheActivity activity, int observerIndex) {
        this.activity = activity;
        this.observerIndex = observerIndex;
    }

    @Override
    public final void onChanged(FetchResult<Long> result) {
        ClearCacheActivity.dispatchSdkCacheSizeChanged(activity, result);
    }
}

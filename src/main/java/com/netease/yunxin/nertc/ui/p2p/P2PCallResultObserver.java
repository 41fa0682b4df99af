package com.netease.yunxin.nertc.ui.p2p;

import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;

/**
 * 按 action 将 CommonResult 交给 P2PCallActivity 的对应处理方法
 */
public final class P2PCallResultObserver implements NEResultObserver {

    public final int action;
    public final P2PCallActivity activity;

    public P2PCallResultObserver(P2PCallActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // 0 handles a call type change result, and any other value is treated as a hangup result.
        // result must be a CommonResult or the cast throws.
        switch (this.action) {
            case 0:
                P2PCallActivity.onCallTypeChangeResult(activity, (CommonResult) result);
                return;
            default:
                P2PCallActivity.onHangupResult(activity, (CommonResult) result);
                return;
        }
    }
}

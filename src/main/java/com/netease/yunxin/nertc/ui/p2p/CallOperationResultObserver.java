package com.netease.yunxin.nertc.ui.p2p;

import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;

/**
 * 按 action 将 CommonResult 交给 CallUIOperationsMgr 处理并转发给 observer
 */
public final class CallOperationResultObserver implements NEResultObserver {

    public final int action;
    public final NEResultObserver observer;

    public CallOperationResultObserver(NEResultObserver observer, int action) {
        this.action = action;
        this.observer = observer;
    }

    @Override
    public final void onResult(Object result) {
        // Actions 0 to 3 map to call, accept, hangup and switch-call-type results, and any other
        // value is handled as a reject result. result must be a CommonResult or the cast throws.
        // The wrapped observer is passed along for forwarding.
        switch (action) {
            case 0:
                CallUIOperationsMgr.onCallResult(observer, (CommonResult) result);
                return;
            case 1:
                CallUIOperationsMgr.onAcceptResult(observer, (CommonResult) result);
                return;
            case 2:
                CallUIOperationsMgr.onHangupResult(observer, (CommonResult) result);
                return;
            case 3:
                CallUIOperationsMgr.onSwitchCallTypeResult(observer, (CommonResult) result);
                return;
            default:
                CallUIOperationsMgr.onRejectResult(observer, (CommonResult) result);
                return;
        }
    }

}

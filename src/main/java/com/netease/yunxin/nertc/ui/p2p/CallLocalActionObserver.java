/*
 * Passes each local action event, with its type, code and data unchanged, to the static handler of
 * CallUIOperationsMgr.
 */
package com.netease.yunxin.nertc.ui.p2p;

import com.netease.yunxin.kit.call.p2p.extra.NECallLocalActionObserver;

/**
 * 将本地动作转交给 CallUIOperationsMgr
 */
public final class CallLocalActionObserver implements NECallLocalActionObserver {

    @Override
    public final void onLocalAction(int type, int code, Object data) {
        CallUIOperationsMgr.handleLocalAction(type, code, data);
    }
}

/*
 * Dispatches a network response to one of four NEGroupCallImpl callbacks, selected by kind. The
 * call and observer are captured at construction and passed through unchanged. The raw data is
 * cast to the response type the chosen callback expects, so kind and response class must match.
 */
package com.netease.yunxin.kit.call.group.internal;

import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.kit.call.group.internal.net.response.CallResponse;
import com.netease.yunxin.kit.call.group.internal.net.response.JoinResponse;
import com.netease.yunxin.kit.call.group.internal.net.response.QueryCallInfoResponse;
import com.netease.yunxin.kit.call.group.internal.net.response.UpdateResponse;

public final class GroupCallResultDispatcher implements NEResultObserver {

    /**
     * Kind values: 0 query call info, 1 join, 2 call, and 3 or any other value update.
     */
    public final int kind;

    public final NEGroupCallImpl call;

    public final NEResultObserver observer;

    public GroupCallResultDispatcher(NEGroupCallImpl call, NEResultObserver observer, int kind) {
        this.kind = kind;
        this.call = call;
        this.observer = observer;
    }

    @Override
    public void onResult(Object data) {
        switch (kind) {
            case 0:
                NEGroupCallImpl.onQueryCallInfoResult(call, observer, (QueryCallInfoResponse) data);
                break;

            case 1:
                NEGroupCallImpl.onJoinResult(call, observer, (JoinResponse) data);
                break;

            case 2:
                NEGroupCallImpl.onCallResult(call, observer, (CallResponse) data);
                break;

            case 3:
            // An unrecognised kind is treated as an update. The data must then be an
            // UpdateResponse, or the cast fails.
            default:
                NEGroupCallImpl.onUpdateResult(call, observer, (UpdateResponse) data);
                break;
        }
    }
}

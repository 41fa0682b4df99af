/*
 * Routes an asynchronous result to one of five static handlers, so a single NEResultObserver class
 * can serve several different requests. The integer kind picks the handler: query members, hangup
 * and invite results go to NEGroupCallImpl, while group call and accept results go to
 * GroupCallActivity. The target, observer and param are stored as plain Object fields, and
 * onResult casts them back according to kind. The creator must pair each kind with the object
 * types that case expects, otherwise the cast throws a ClassCastException. Kinds 3 and 4 put a
 * GroupCallParam or NEGroupCallInfo in the observer slot and a view in the param slot.
 */
package com.netease.yunxin.kit.call.group.internal;

import android.view.View;
import android.widget.ImageView;

import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.kit.call.group.NEGroupCallInfo;
import com.netease.yunxin.kit.call.group.internal.net.response.InviteResponse;
import com.netease.yunxin.kit.call.group.internal.net.response.QueryMemberResponse;
import com.netease.yunxin.kit.call.group.internal.net.response.UpdateResponse;
import com.netease.yunxin.kit.call.group.param.BaseActionParam;
import com.netease.yunxin.kit.call.group.param.GroupCallParam;
import com.netease.yunxin.kit.call.group.param.GroupHangupParam;
import com.netease.yunxin.kit.call.group.param.GroupInviteParam;
import com.netease.yunxin.kit.call.group.param.GroupQueryMembersParam;
import com.netease.yunxin.kit.call.group.result.GroupAcceptResult;
import com.netease.yunxin.kit.call.group.result.GroupCallResult;
import com.netease.yunxin.nertc.ui.group.GroupCallActivity;

public final class GroupActionResultDispatcher implements NEResultObserver {

    /**
     * Selects the handler: 0 query members, 1 hangup, 2 invite, 3 group call result, and 4 or any
     * other value the accept result.
     */
    public final int kind;

    public final Object target;

    public final Object observer;

    public final Object param;

    /**
     * Typed constructor, taking param before observer. It writes the same fields as the untyped
     * one, so only kinds 0 to 2 fit these argument types.
     */
    public GroupActionResultDispatcher(NEGroupCallImpl target, BaseActionParam param, NEResultObserver observer, int kind) {
        this.kind = kind;
        this.target = target;
        this.param = param;
        this.observer = observer;
    }

    /**
     * Untyped constructor, taking observer before param. This is the one kinds 3 and 4 need,
     * because there the slots hold a call param or call info and a view.
     */
    public GroupActionResultDispatcher(Object target, Object observer, Object param, int kind) {
        this.kind = kind;
        this.target = target;
        this.observer = observer;
        this.param = param;
    }

    @Override
    public void onResult(Object result) {
        // The result object is cast to the response type for each case. For example, kind 2 needs
        // an InviteResponse.
        switch (kind) {
            case 0:
                NEGroupCallImpl.onQueryMembersResult(
                        (NEGroupCallImpl) target,
                        (NEResultObserver) observer,
                        (GroupQueryMembersParam) param,
                        (QueryMemberResponse) result);
                break;

            case 1:
                NEGroupCallImpl.onHangupResult(
                        (NEGroupCallImpl) target,
                        (GroupHangupParam) param,
                        (NEResultObserver) observer,
                        (UpdateResponse) result);
                break;

            case 2:
                NEGroupCallImpl.onInviteResult(
                        (NEGroupCallImpl) target,
                        (GroupInviteParam) param,
                        (NEResultObserver) observer,
                        (InviteResponse) result);
                break;

            case 3:
                GroupCallActivity.onGroupCallResult((GroupCallActivity) target,
                        (GroupCallParam) observer, (ImageView) param, (GroupCallResult) result);
                break;

            // Any unknown kind also lands here. A wrong kind therefore ends in a cast failure
            // rather than being ignored.
            case 4:
            default:
                GroupCallActivity.onGroupAcceptResult((GroupCallActivity) target,
                        (NEGroupCallInfo) observer, (View) param, (GroupAcceptResult) result);
                break;
        }
    }
}

/*
 * Abstract entry point for group calls. instance() returns the one NEGroupCallImpl held by Holder,
 * so every caller shares the same implementation and its state. Requests such as call, hang up,
 * accept, join, invite and the two queries each take a parameter object and report asynchronously
 * through an NEResultObserver typed to their result. Observers and incoming-call receivers are
 * registered and removed through one method each, chosen by a boolean.
 */
package com.netease.yunxin.kit.call.group;

import com.netease.nimlib.sdk.v2.notification.V2NIMCustomNotification;
import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.kit.call.group.internal.NEGroupCallImpl;
import com.netease.yunxin.kit.call.group.param.GroupAcceptParam;
import com.netease.yunxin.kit.call.group.param.GroupCallParam;
import com.netease.yunxin.kit.call.group.param.GroupConfigParam;
import com.netease.yunxin.kit.call.group.param.GroupHangupParam;
import com.netease.yunxin.kit.call.group.param.GroupInviteParam;
import com.netease.yunxin.kit.call.group.param.GroupJoinParam;
import com.netease.yunxin.kit.call.group.param.GroupQueryCallInfoParam;
import com.netease.yunxin.kit.call.group.param.GroupQueryMembersParam;
import com.netease.yunxin.kit.call.group.result.GroupAcceptResult;
import com.netease.yunxin.kit.call.group.result.GroupCallResult;
import com.netease.yunxin.kit.call.group.result.GroupHangupResult;
import com.netease.yunxin.kit.call.group.result.GroupInviteResult;
import com.netease.yunxin.kit.call.group.result.GroupJoinResult;
import com.netease.yunxin.kit.call.group.result.GroupQueryCallInfoResult;
import com.netease.yunxin.kit.call.group.result.GroupQueryMembersResult;

public abstract class NEGroupCall {


    /**
     * The implementation is created when Holder is first loaded. The JVM runs that class
     * initialization only once, even when threads race on the first instance() call.
     */
    public static class Holder {
        private static final NEGroupCallImpl INSTANCE = new NEGroupCallImpl();

        public static NEGroupCallImpl getInstance() {
            return INSTANCE;
        }

        private Holder() {
        }
    }

    /**
     * Declared to return the abstract type, so callers depend only on this API while still getting
     * the shared implementation.
     */
    public static NEGroupCall instance() {
        return Holder.getInstance();
    }

    public abstract void preInit();

    public abstract void init(GroupConfigParam param);

    public abstract void release();

    /**
     * Results arrive through the callback instead of a return value, so the caller learns the
     * outcome later.
     */
    public abstract void groupCall(GroupCallParam param,
                                   NEResultObserver<GroupCallResult> callback);

    public abstract void groupHangup(GroupHangupParam param,
                                     NEResultObserver<GroupHangupResult> callback);

    public abstract void groupQueryCallInfo(GroupQueryCallInfoParam param,
                                            NEResultObserver<GroupQueryCallInfoResult> callback);

    public abstract void groupQueryMembers(GroupQueryMembersParam param,
                                           NEResultObserver<GroupQueryMembersResult> callback);

    public abstract void groupAccept(GroupAcceptParam param,
                                     NEResultObserver<GroupAcceptResult> callback);

    public abstract void groupJoin(GroupJoinParam param, NEResultObserver<GroupJoinResult> callback);

    public abstract void groupInvite(GroupInviteParam param,
                                     NEResultObserver<GroupInviteResult> callback);

    public abstract void configGroupActionObserver(NEGroupCallActionObserver observer,
                                                   boolean isAdd);

    public abstract void configGroupIncomingReceiver(NEGroupIncomingCallReceiver receiver,
                                                     boolean isAdd);

    public abstract NEGroupCallInfo currentGroupCallInfo();

    public abstract boolean ifMsgFromKit(V2NIMCustomNotification notification);

    public abstract void setPushConfigProviderForGroup(PushConfigProviderForGroup provider);
}

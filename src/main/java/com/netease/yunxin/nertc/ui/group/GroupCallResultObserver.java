package com.netease.yunxin.nertc.ui.group;

import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.kit.call.group.result.GroupJoinResult;

import java.util.List;

/**
 * 按 action 将结果交给 GroupCallActivity 的对应处理方法
 */
public final class GroupCallResultObserver implements NEResultObserver {

    public final int action;
    public final GroupCallActivity activity;

    public GroupCallResultObserver(GroupCallActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // 0 delivers a user info list and 1 a member info list. Any other action treats result as a
        // GroupJoinResult, so a mismatched type throws ClassCastException.
        switch (action) {
            case 0:
                GroupCallActivity.onUserInfoListResult(activity, (List) result);
                return;
            case 1:
                GroupCallActivity.onMemberInfoListResult(activity, (List) result);
                return;
            default:
                GroupCallActivity.onJoinResult(activity, (GroupJoinResult) result);
                return;
        }
    }
}

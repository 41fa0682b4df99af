/*
 * Carries the call ID and the accounts to invite into an existing group call.
 */
package com.netease.yunxin.kit.call.group.param;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class GroupInviteParam extends BaseActionParam {

    public final List<String> calleeList;

    public GroupInviteParam(String callId, List<String> calleeList) {
        super(callId);
        // Copies into a fresh list, so later changes to the caller's list don't reach this param.
        // A null or empty argument leaves calleeList empty, never null.
        this.calleeList = new ArrayList<>();
        if (calleeList != null && !calleeList.isEmpty()) {
            this.calleeList.addAll(calleeList);
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "GroupInviteParam{"
                + "callId='"
                + callId
                + '\''
                + ", calleeList="
                + calleeList
                + '}';
    }
}

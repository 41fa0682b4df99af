/*
 * Carries only the call ID for querying a group call's members, and prints it in toString.
 */
package com.netease.yunxin.kit.call.group.param;

import androidx.annotation.NonNull;

public class GroupQueryMembersParam extends BaseActionParam {

    public GroupQueryMembersParam(String callId) {
        super(callId);
    }

    @NonNull
    @Override
    public String toString() {
        return "GroupQueryMembersParam{" + "callId='" + callId + '\'' + '}';
    }
}

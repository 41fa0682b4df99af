/*
 * Result of a member query for a group call. Besides the base class's SDK code, data code and call
 * ID, it holds the caller's member entry and a list of callee entries, which toString prints
 * together.
 */
package com.netease.yunxin.kit.call.group.result;

import androidx.annotation.NonNull;

import com.netease.yunxin.kit.call.group.GroupCallMember;

import java.util.ArrayList;
import java.util.List;

public class GroupQueryMembersResult extends BaseActionResult {

    public GroupCallMember callerInfo;
    public final List<GroupCallMember> calleeList;

    public GroupQueryMembersResult(
            int sdkCode,
            int dataCode,
            String callId,
            GroupCallMember callerInfo,
            List<GroupCallMember> calleeList) {
        super(sdkCode, dataCode, callId);
        // Created before any copying, so calleeList is never null. A null or empty argument leaves
        // it empty; otherwise entries are copied, so later edits to the argument don't show here.
        this.calleeList = new ArrayList<>();
        // Kept as given, so it may be null.
        this.callerInfo = callerInfo;
        if (calleeList != null && !calleeList.isEmpty()) {
            this.calleeList.addAll(calleeList);
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "GroupQueryMembersResult{"
                + "code="
                + sdkCode
                + ", callId='"
                + callId
                + '\''
                + ", dataCode="
                + dataCode
                + ", callerInfo="
                + callerInfo
                + ", calleeList="
                + calleeList
                + '}';
    }
}

/*
 * Carries only the call ID for querying a group call's information, and prints it in toString.
 */
package com.netease.yunxin.kit.call.group.param;

import androidx.annotation.NonNull;

public class GroupQueryCallInfoParam extends BaseActionParam {

    public GroupQueryCallInfoParam(String callId) {
        super(callId);
    }

    @NonNull
    @Override
    public String toString() {
        return "GroupQueryCallInfoParam{" + "callId='" + callId + '\'' + '}';
    }
}

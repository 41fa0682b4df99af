/*
 * Carries only the call ID for accepting a group call, passes it to the base class, and prints it
 * in toString.
 */
package com.netease.yunxin.kit.call.group.param;

import androidx.annotation.NonNull;

public class GroupAcceptParam extends BaseActionParam {

    public GroupAcceptParam(String callId) {
        super(callId);
    }

    @NonNull
    @Override
    public String toString() {
        return "GroupAcceptParam{" + "callId='" + callId + '\'' + '}';
    }
}

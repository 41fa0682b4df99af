/*
 * Carries the call ID and an optional hangup reason for leaving a group call.
 */
package com.netease.yunxin.kit.call.group.param;

import androidx.annotation.NonNull;

public class GroupHangupParam extends BaseActionParam {

    public final String reason;

    public GroupHangupParam(String callId) {
        // Delegates with a null reason, which toString prints as reason=null.
        this(callId, null);
    }

    public GroupHangupParam(String callId, String reason) {
        super(callId);
        this.reason = reason;
    }

    @NonNull
    @Override
    public String toString() {
        return "GroupHangupParam{" + "callId='" + callId + '\'' + ", reason=" + reason + '}';
    }
}

/*
 * Result of starting a group call. The SDK code, data code and call ID go to the base class, while
 * the caller UID and start timestamp are kept here as mutable public fields.
 */
package com.netease.yunxin.kit.call.group.result;

import androidx.annotation.NonNull;

public class GroupCallResult extends BaseActionResult {

    public long callerUid;
    public long startTimestamp;

    public GroupCallResult(
            int sdkCode, int dataCode, String callId, long callerUid, long startTimestamp) {
        super(sdkCode, dataCode, callId);
        this.callerUid = callerUid;
        this.startTimestamp = startTimestamp;
    }

    @NonNull
    @Override
    public String toString() {
        // The sdkCode value is printed under the label code.
        return "GroupCallResult{"
                + "code="
                + sdkCode
                + ", callId='"
                + callId
                + '\''
                + ", dataCode="
                + dataCode
                + ", callerUid="
                + callerUid
                + ", startTimestamp="
                + startTimestamp
                + '}';
    }
}

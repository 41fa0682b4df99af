/*
 * Result of hanging up a group call. The SDK code, data code and call ID pass to the base class,
 * and the hangup reason is held here.
 */
package com.netease.yunxin.kit.call.group.result;

import androidx.annotation.NonNull;

public class GroupHangupResult extends BaseActionResult {

    public String reason;

    public GroupHangupResult(int sdkCode, int dataCode, String callId, String reason) {
        super(sdkCode, dataCode, callId);
        this.reason = reason;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints sdkCode under the label code, and a null reason shows as reason='null'.
        return "GroupHangupResult{"
                + "code="
                + sdkCode
                + ", callId='"
                + callId
                + '\''
                + ", dataCode="
                + dataCode
                + ", reason='"
                + reason
                + '\''
                + '}';
    }
}

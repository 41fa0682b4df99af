/*
 * Result of inviting members into a group call. Beyond the base class's SDK code, data code and
 * call ID it adds only a readable toString.
 */
package com.netease.yunxin.kit.call.group.result;

import androidx.annotation.NonNull;

public class GroupInviteResult extends BaseActionResult {

    public GroupInviteResult(int sdkCode, int dataCode, String callId) {
        super(sdkCode, dataCode, callId);
    }

    @NonNull
    @Override
    public String toString() {
        return "GroupInviteResult{"
                + "code="
                + sdkCode
                + ", callId='"
                + callId
                + '\''
                + ", dataCode="
                + dataCode
                + '}';
    }
}

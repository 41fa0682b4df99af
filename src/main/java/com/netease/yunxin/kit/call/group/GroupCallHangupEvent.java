/*
 * Carries the end of a group call to action observers: callId is fixed at construction, reason is
 * filled in afterwards, and toString serves logging.
 */
package com.netease.yunxin.kit.call.group;

public class GroupCallHangupEvent {

    public String reason;

    public final String callId;

    public GroupCallHangupEvent(String callId) {
        this.callId = callId;
    }

    @Override
    public String toString() {
        return "GroupCallHangupEvent{" +
                "callId='" + callId + '\'' +
                ", reason=" + reason +
                '}';
    }
}

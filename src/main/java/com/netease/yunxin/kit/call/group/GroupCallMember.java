/*
 * Describes one participant of a group call: account id, RTC uid, state, last action and reason.
 * Identity is the accId alone, so a list lookup with a new GroupCallMember(accId) finds the entry
 * whatever its uid or state.
 */
package com.netease.yunxin.kit.call.group;

import java.io.Serializable;
import java.util.Objects;

public class GroupCallMember implements Serializable {

    public long uid = 0;

    public int state = 1;

    public String accId;

    public String action;

    public String reason;


    public GroupCallMember(String accId) {
        this.accId = accId;
    }

    public GroupCallMember(String accId, long uid) {
        this.accId = accId;
        this.uid = uid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupCallMember that = (GroupCallMember) o;
        // Only accId is compared, so two members with the same accId but different uid or state
        // are equal. Two null accIds are also equal.
        return Objects.equals(accId, that.accId);
    }

    @Override public int hashCode() {
        // Hashes accId alone, matching equals, so members behave consistently as set or map keys.
        return accId != null ? accId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "GroupCallMember{" +
                "accId='" + accId + '\'' +
                ", uid=" + uid +
                ", state=" + state +
                ", action='" + action + '\'' +
                ", reason='" + reason + '\'' +
                '}';
    }

}

/*
 * Keeps a serializable picture of one group call, its settings and its members. The caller is
 * found in memberList by building a temporary GroupCallMember from callerAccId, which relies on
 * equality by accId. Read methods hand out list copies. update overwrites every field from another
 * info and takes over that info's list object.
 */
package com.netease.yunxin.kit.call.group;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NEGroupCallInfo implements Serializable {

    public String callId;

    public String callerAccId;

    public List<GroupCallMember> memberList = new ArrayList<>();

    public String groupId;

    public int groupType;

    public int inviteMode;

    public int joinMode;

    public long startTimestamp;

    public long inviteTimestamp;

    public String extraInfo;

    public int timeout;

    public String rtcChannelName;

    @Override
    public String toString() {
        return "NEGroupCallInfo{" +
                "callId='" + callId + '\'' +
                ", callerAccId='" + callerAccId + '\'' +
                ", memberList=" + memberList +
                ", groupId='" + groupId + '\'' +
                ", groupType=" + groupType +
                ", inviteMode=" + inviteMode +
                ", joinMode=" + joinMode +
                ", startTimestamp=" + startTimestamp +
                ", inviteTimestamp=" + inviteTimestamp +
                ", extraInfo='" + extraInfo + '\'' +
                ", timeout=" + timeout +
                ", rtcChannelName='" + rtcChannelName + '\'' +
                '}';
    }

    /**
     * Example: with memberList [A, B] and callerAccId A, A's state and uid are overwritten in
     * place. With callerAccId C, a new member C carrying this uid and status is appended.
     */
    public void appendOrUpdateCaller(long uid, int status) {
        int index = memberList.indexOf(new GroupCallMember(callerAccId));
        if (index >= 0) {
            GroupCallMember groupCallMember = memberList.get(index);
            groupCallMember.state = status;
            groupCallMember.uid = uid;
        } else {
            GroupCallMember groupCallMember = new GroupCallMember(callerAccId, uid);
            groupCallMember.state = status;
            memberList.add(groupCallMember);
        }
    }

    /**
     * When the caller is absent, the returned member is detached, with default uid 0 and state 1.
     * Changes to it do not reach memberList.
     */
    public GroupCallMember getCallerInfo() {
        int index = memberList.indexOf(new GroupCallMember(callerAccId));
        if (index >= 0) {
            return memberList.get(index);
        } else {
            return new GroupCallMember(callerAccId);
        }
    }

    /**
     * Copies the list but not the members, so editing a returned member's fields changes this info
     * as well.
     */
    public List<GroupCallMember> getMemberList() {
        return new ArrayList<>(memberList);
    }

    public List<GroupCallMember> getUserListWithoutCaller() {
        List<GroupCallMember> groupCallMembers = new ArrayList<>(memberList);
        // remove drops only the first entry equal to the caller. Any further entries with the same
        // accId stay in the result.
        groupCallMembers.remove(new GroupCallMember(callerAccId));
        return groupCallMembers;
    }

    public void update(NEGroupCallInfo info) {
        if (info == null) {
            return;
        }
        this.callId = info.callId;
        this.callerAccId = info.callerAccId;
        this.groupId = info.groupId;
        this.groupType = info.groupType;
        this.inviteMode = info.inviteMode;
        this.joinMode = info.joinMode;
        this.startTimestamp = info.startTimestamp;
        this.inviteTimestamp = info.inviteTimestamp;
        this.extraInfo = info.extraInfo;
        this.timeout = info.timeout;
        this.rtcChannelName = info.rtcChannelName;
        // Both infos now share one list object, so later changes through either one show in both.
        // A null list copied here is why getRtcUidByAccId checks for null.
        this.memberList = info.memberList;
    }

    /**
     * Returns the uid of the first member whose accId matches and skips null entries.
     * TextUtils.equals treats two nulls as equal. It returns -1 when nothing matches or the list
     * is null, but a matched member that never got a uid yields 0.
     */
    public long getRtcUidByAccId(String accId) {
        if (memberList == null) {
            return -1;
        }
        for (GroupCallMember member : memberList) {
            if (member == null) {
                continue;
            }
            if (TextUtils.equals(member.accId, accId)) {
                return member.uid;
            }
        }
        return -1;
    }
}

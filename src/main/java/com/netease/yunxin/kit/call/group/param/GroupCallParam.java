/*
 * Holds the settings for starting a group call in final fields: the callee account list, group ID
 * and type, invite and join modes, an optional call ID and extra info. GroupCallParam.Builder
 * collects these step by step, and build() passes them to the constructor. Any setter that is
 * never called leaves null for strings and 0 for ints. The class is Serializable, so these fields
 * travel with it when it is serialized.
 */
package com.netease.yunxin.kit.call.group.param;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupCallParam extends BaseActionParam implements Serializable {

    public final List<String> calleeList;
    public final String groupId;
    public final int groupType;

    public final int inviteMode;

    public final int joinMode;
    public final String callId;

    public final String extraInfo;

    /**
     * Stores the given list itself, not a copy. The callId goes both to the base class and to this
     * class's own field, which toString reads.
     */
    public GroupCallParam(
            @Nullable String callId,
            @NonNull List<String> calleeList,
            String groupId,
            int groupType,
            int inviteMode,
            int joinMode,
            @Nullable String extraInfo) {
        super(callId);
        this.callId = callId;
        this.calleeList = calleeList;
        this.groupId = groupId;
        this.groupType = groupType;
        this.inviteMode = inviteMode;
        this.joinMode = joinMode;
        this.extraInfo = extraInfo;
    }

    @NonNull
    @Override
    public String toString() {
        return "GroupCallParam{"
                + "callId='"
                + callId
                + '\''
                + ", calleeList="
                + calleeList
                + ", groupId='"
                + groupId
                + '\''
                + ", groupType="
                + groupType
                + ", inviteMode="
                + inviteMode
                + ", joinMode="
                + joinMode
                + ", extraInfo='"
                + extraInfo
                + '\''
                + '}';
    }

    public static class Builder {
        /**
         * Created empty in the constructor and only appended to afterwards. build() hands this
         * same list to each GroupCallParam, so callees added after build() also show up in params
         * already built from this builder.
         */
        private final List<String> calleeList;

        private int inviteMode;
        private int joinMode;
        private String groupId;
        private int groupType;
        private String callId;
        private String extraInfo;

        public Builder() {
            calleeList = new ArrayList<>();
        }

        @NonNull
        public GroupCallParam build() {
            return new GroupCallParam(
                    callId,
                    calleeList,
                    groupId,
                    groupType,
                    inviteMode,
                    joinMode,
                    extraInfo);
        }

        @NonNull
        public Builder callees(@Nullable String... callees) {
            // A null varargs array, such as callees((String[]) null), adds nothing, and callees()
            // with no arguments passes an empty array that also adds nothing. Null elements inside
            // the array are kept. Repeated calls accumulate, so callees("a").callees("b") yields
            // [a, b].
            if (callees != null) {
                calleeList.addAll(Arrays.asList(callees));
            }

            return this;
        }

        @NonNull
        public Builder callId(String callId) {
            this.callId = callId;
            return this;
        }

        @NonNull
        public Builder extraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        @NonNull
        public Builder groupInfo(String groupId, int groupType) {
            this.groupId = groupId;
            this.groupType = groupType;
            return this;
        }

        @NonNull
        public Builder inviteMode(int inviteMode) {
            this.inviteMode = inviteMode;
            return this;
        }

        @NonNull
        public Builder joinMode(int joinMode) {
            this.joinMode = joinMode;
            return this;
        }
    }

}

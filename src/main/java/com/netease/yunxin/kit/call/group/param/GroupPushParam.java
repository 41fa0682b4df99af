/*
 * Holds push notification settings for a group call: a mode, content text, payload and sound. It
 * is serializable and, unlike the action params, carries no call ID.
 */
package com.netease.yunxin.kit.call.group.param;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class GroupPushParam implements Serializable {

    public final int pushMode;
    public final String payload;
    public final String sound;
    /**
     * Unlike the other fields this one is not final, so the content can be replaced after
     * construction.
     */
    public String pushContent;

    /**
     * Arguments come in the order mode, content, payload, sound, which differs from the order in
     * which the fields are declared.
     */
    public GroupPushParam(int pushMode, String pushContent, String payload, String sound) {
        this.pushMode = pushMode;
        this.pushContent = pushContent;
        this.payload = payload;
        this.sound = sound;
    }

    @NonNull
    @Override
    public String toString() {
        return "GroupPushParam{"
                + "pushMode="
                + pushMode
                + ", pushContent='"
                + pushContent
                + '\''
                + ", payload='"
                + payload
                + '\''
                + ", sound='"
                + sound
                + '\''
                + '}';
    }
}

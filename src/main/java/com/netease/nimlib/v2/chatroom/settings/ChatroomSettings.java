/*
 * Holds one chatroom settings record decoded from a packet with integer keys: an enabled flag,
 * optional tags, update and expiry times, a level, an extra string and a count. parse builds a new
 * instance from fixed keys 1 to 7, and copy duplicates every field into a fresh instance.
 */
package com.netease.nimlib.v2.chatroom.settings;

import android.text.TextUtils;

import com.netease.nimlib.push.packet.parcel.Packet;

import java.util.Arrays;
import java.util.List;

public class ChatroomSettings {
    private boolean enabled = false;
    /**
     * Stays null when the packet has no tags, rather than becoming an empty list.
     */
    private List<String> tags = null;
    private long updateTime = 0;
    /**
     * Holds milliseconds after parse, converted from the seconds value at key 4.
     */
    private long expireTime = 0;
    private int level = 0;
    private String extra = null;
    private int count = 0;

    public ChatroomSettings() {}

    /**
     * The copy shares the same tags list reference, so changing that list through one instance is
     * visible through the other.
     */
    public ChatroomSettings copy() {
        ChatroomSettings chatroomSettings = new ChatroomSettings();
        chatroomSettings.setEnabled(this.enabled);
        chatroomSettings.setTags(this.tags);
        chatroomSettings.setUpdateTime(this.updateTime);
        chatroomSettings.setExpireTime(this.expireTime);
        chatroomSettings.setExtra(this.extra);
        chatroomSettings.setLevel(this.level);
        chatroomSettings.setCount(this.count);
        return chatroomSettings;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Reads keys 1 to 7 in a fixed order. Key 4 is widened to long before scaling, so a value of
     * 30 becomes 30000 with no int overflow.
     */
    public static ChatroomSettings parse(Packet packet) {
        ChatroomSettings settings = new ChatroomSettings();
        // Any positive integer at key 1 means enabled, and zero or a negative value means
        // disabled.
        settings.setEnabled(packet.getInteger(1) > 0);
        if (packet.has(2)) {
            String tagsStr = packet.getString(2);
            // For example, "a|b|" yields [a, b] because split drops trailing empty strings. The
            // resulting Arrays.asList list is fixed-size, so adding to or removing from it is not
            // supported.
            if (!TextUtils.isEmpty(tagsStr)) {
                // tags arrive as a single '|'-separated string
                settings.setTags(Arrays.asList(tagsStr.split("\\|")));
            }
        }
        settings.setUpdateTime(packet.getLong(3));
        // seconds to milliseconds
        settings.setExpireTime(packet.getInteger(4) * 1000L);
        settings.setLevel(packet.getInteger(5));
        settings.setExtra(packet.getString(6));
        settings.setCount(packet.getInteger(7));
        return settings;
    }
}

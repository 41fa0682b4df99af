/*
 * Keeps per-client listener sets for chatroom events and forwards each event to them
 * asynchronously, keyed by an integer chatroom client id. Client-level events (status, entered,
 * exited, kicked) use one registry and room-level events (messages, members, room info, bans,
 * revokes, tags) use the other. Each notify method checks its payload, looks up the set for the
 * id, logs, and posts a runnable to the shared handler; that runnable's dispatch method then calls
 * one callback on every listener in the set. A listener must be registered before a notification
 * for its id arrives, since events for an id with no set are logged and dropped.
 */
package com.netease.nimlib.v2.chatroom.notification;

import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import com.netease.nimlib.SdkEnvironment;
import com.netease.nimlib.dispatch.thread.HandlerFactory;
import com.netease.nimlib.handler.HandlerOwner;
import com.netease.nimlib.log.SdkLog;
import com.netease.nimlib.log.core.base.TagLog;
import com.netease.nimlib.util.CollectionUtil;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.chatroom.V2NIMChatroomClientListener;
import com.netease.nimlib.sdk.v2.chatroom.V2NIMChatroomListener;
import com.netease.nimlib.sdk.v2.chatroom.enums.V2NIMChatroomMemberRole;
import com.netease.nimlib.sdk.v2.chatroom.enums.V2NIMChatroomStatus;
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomInfo;
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomKickedInfo;
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomMember;
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomMessage;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageAttachmentUploadState;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageSendingState;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class ChatroomNotificationCenter {
    /**
     * Maps a chatroom client id to the listeners for room-level events. A set is created lazily on
     * the first add for an id and is never removed here, even after its last listener is removed.
     */
    private static final SparseArray<CopyOnWriteArraySet<V2NIMChatroomListener>> chatroomListeners = new SparseArray<>();
    /**
     * Maps a chatroom client id to the listeners for client-level events (status, entered, exited,
     * kicked), with the same lazy, never-removed set per id.
     */
    private static final SparseArray<CopyOnWriteArraySet<V2NIMChatroomClientListener>> clientListeners = new SparseArray<>();
    /**
     * Built once from the SDK context when the class loads. It runs every runnable passed to
     * post(), and postToHandler falls back to it.
     */
    private static Handler handler = HandlerFactory.newHandler(SdkEnvironment.getContext());

    /**
     * Creates the set on the first registration for an id. Returns false when the same listener is
     * already in the set, because adding a duplicate to a set leaves it unchanged.
     */
    public static boolean addClientListener(int chatroomClientId, V2NIMChatroomClientListener listener) {
        CopyOnWriteArraySet<V2NIMChatroomClientListener> listeners = clientListeners.get(chatroomClientId);
        if (listeners == null) {
            listeners = new CopyOnWriteArraySet<>();
            clientListeners.put(chatroomClientId, listeners);
        }
        return listeners.add(listener);
    }

    /**
     * Returns true when no set exists for the id, so removing from an id that was never registered
     * counts as success. Otherwise it returns whether the listener was present. The set stays in
     * the array even when it becomes empty.
     */
    public static boolean removeClientListener(int chatroomClientId, V2NIMChatroomClientListener listener) {
        CopyOnWriteArraySet<V2NIMChatroomClientListener> listeners = clientListeners.get(chatroomClientId);
        return listeners == null || listeners.remove(listener);
    }

    // Posts on the target's own handler, falling back to the shared one.
    public static void postToHandler(Runnable runnable, HandlerOwner target) {
        // Either a null target or a target whose handler is null sends the runnable to the shared
        // handler.
        Handler targetHandler = null;
        if (target == null) {
            targetHandler = null;
        } else {
            targetHandler = target.getHandler();
        }
        (targetHandler == null ? handler : targetHandler).post(runnable);
    }

    /**
     * Same lazy-create and duplicate rules as addClientListener, but it writes to the room-level
     * registry.
     */
    public static boolean addListener(int chatroomClientId, V2NIMChatroomListener listener) {
        CopyOnWriteArraySet<V2NIMChatroomListener> listeners = chatroomListeners.get(chatroomClientId);
        if (listeners == null) {
            listeners = new CopyOnWriteArraySet<>();
            chatroomListeners.put(chatroomClientId, listeners);
        }
        return listeners.add(listener);
    }

    /**
     * Like removeClientListener, it returns true when the id has no set at all.
     */
    public static boolean removeListener(int chatroomClientId, V2NIMChatroomListener listener) {
        CopyOnWriteArraySet<V2NIMChatroomListener> listeners = chatroomListeners.get(chatroomClientId);
        return listeners == null || listeners.remove(listener);
    }

    /**
     * Every notify method goes through here, so listener callbacks run on the shared handler's
     * thread rather than the caller's, and in the order the events were posted.
     */
    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Needs at least one of status or error. If only one is non-null, the null one is still passed
     * to the listeners as is.
     */
    public static void notifyChatroomStatus(int chatroomClientId, V2NIMChatroomStatus status, V2NIMError error) {
        if (status == null && error == null) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onChatroomStatus, status and error is null");
            return;
        }
        TagLog.info("V2NIMChatroomNotificationCenter", "onChatroomStatus, status: " + status + ", error: " + error);
        // Only the set reference is captured. Listeners added to or removed from this set before
        // the runnable runs are reflected when it iterates.
        CopyOnWriteArraySet<V2NIMChatroomClientListener> listeners = clientListeners.get(chatroomClientId);
        if (listeners == null) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onChatroomStatus, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        TagLog.info("V2NIMChatroomNotificationCenter", "onChatroomStatus, error: " + error);
        post(() -> dispatchStatus(listeners, status, error));
    }

    private static void dispatchStatus(CopyOnWriteArraySet<V2NIMChatroomClientListener> listeners, V2NIMChatroomStatus status, V2NIMError error) {
        // The CopyOnWriteArraySet iterator works on a snapshot taken here. A listener that adds or
        // removes listeners inside its callback therefore does not disturb the loop, and the
        // change applies only to the next event.
        Iterator<V2NIMChatroomClientListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onChatroomStatus(status, error);
        }
    }

    /**
     * This event has no payload, so the only check is that a set exists for the id.
     */
    public static void notifyEntered(int chatroomClientId) {
        CopyOnWriteArraySet<V2NIMChatroomClientListener> listeners = clientListeners.get(chatroomClientId);
        if (listeners == null) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onChatroomEntered, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        TagLog.info("V2NIMChatroomNotificationCenter", "onChatroomEntered");
        post(() -> dispatchEntered(listeners));
    }

    private static void dispatchEntered(CopyOnWriteArraySet<V2NIMChatroomClientListener> listeners) {
        Iterator<V2NIMChatroomClientListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onChatroomEntered();
        }
    }

    /**
     * An exit is forwarded only with a non-null error. Without one the event is logged and dropped
     * before the listener lookup.
     */
    public static void notifyExited(int chatroomClientId, V2NIMError error) {
        if (error == null) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onChatroomExited, error is null");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomClientListener> listeners = clientListeners.get(chatroomClientId);
        if (listeners == null) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onChatroomExited, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        TagLog.info("V2NIMChatroomNotificationCenter", "onChatroomExited, error: " + error);
        post(() -> dispatchExited(listeners, error));
    }

    /**
     * Each listener receives the same error instance.
     */
    private static void dispatchExited(CopyOnWriteArraySet<V2NIMChatroomClientListener> listeners, V2NIMError error) {
        Iterator<V2NIMChatroomClientListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onChatroomExited(error);
        }
    }

    /**
     * A null kickedInfo is dropped before the lookup, so listeners never see a kick without
     * details.
     */
    public static void notifyKicked(int chatroomClientId, V2NIMChatroomKickedInfo kickedInfo) {
        if (kickedInfo == null) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onChatroomKicked, kickedInfo is null");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomClientListener> listeners = clientListeners.get(chatroomClientId);
        if (listeners == null) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onChatroomKicked, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        TagLog.info("V2NIMChatroomNotificationCenter", "onChatroomKicked, kickedInfo: " + kickedInfo);
        post(() -> dispatchKicked(listeners, kickedInfo));
    }

    /**
     * Same snapshot iteration as dispatchStatus, passing the kick details through unchanged.
     */
    private static void dispatchKicked(CopyOnWriteArraySet<V2NIMChatroomClientListener> listeners, V2NIMChatroomKickedInfo kickedInfo) {
        Iterator<V2NIMChatroomClientListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onChatroomKicked(kickedInfo);
        }
    }

    /**
     * A batch that CollectionUtil reports as empty is dropped before the listener lookup. A
     * non-empty list is handed to every listener by the same reference, so all listeners see one
     * shared list.
     */
    public static void notifyReceiveMessages(int chatroomClientId, List<V2NIMChatroomMessage> messages) {
        if (CollectionUtil.isEmpty(messages)) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onReceiveMessages, messages is empty");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> listeners = chatroomListeners.get(chatroomClientId);
        if (listeners == null) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onReceiveMessages, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        TagLog.info("V2NIMChatroomNotificationCenter", "onReceiveMessages, messages.size: " + messages.size());
        post(() -> dispatchReceiveMessages(listeners, messages));
    }

    /**
     * Runs on the shared handler thread and delivers the whole batch in one callback per listener,
     * not one callback per message.
     */
    private static void dispatchReceiveMessages(CopyOnWriteArraySet<V2NIMChatroomListener> listeners, List<V2NIMChatroomMessage> messages) {
        Iterator<V2NIMChatroomListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onReceiveMessages(messages);
        }
    }

    /**
     * sendingState and uploadState are only used in the logs. Listeners receive just the message
     * and must read its states from the message itself. A null message is logged at error level
     * with all four arguments and dropped.
     */
    public static void notifySendMessage(int chatroomClientId, V2NIMChatroomMessage message, V2NIMMessageSendingState sendingState, V2NIMMessageAttachmentUploadState uploadState) {
        if (message == null) {
            TagLog.error("V2NIMChatroomNotificationCenter", String.format("onSendMessageV2 %s %s %s %s", chatroomClientId, message, sendingState, uploadState));
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> listeners = chatroomListeners.get(chatroomClientId);
        if (listeners == null) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onSendMessageV2, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        // Logs the message's own sending and upload states next to the reason states passed in, so
        // the two can be compared in the debug log.
        SdkLog.debug(String.format("************ onSendMessageV2 message: %s %s %s %s", message.getSendingState(), message.getAttachmentUploadState(), chatroomClientId, message));
        SdkLog.debug(String.format("************ onSendMessageV2 reason sendingState: %s", sendingState));
        SdkLog.debug(String.format("************ onSendMessageV2 reason uploadState: %s", uploadState));
        post(() -> dispatchSendMessage(listeners, message));
    }

    /**
     * Only the message is forwarded. The separate state arguments are not passed on.
     */
    private static void dispatchSendMessage(CopyOnWriteArraySet<V2NIMChatroomListener> listeners, V2NIMChatroomMessage message) {
        Iterator<V2NIMChatroomListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onSendMessage(message);
        }
    }

    /**
     * Member entry requires a member object; null is logged and dropped.
     */
    public static void notifyMemberEnter(int chatroomClientId, V2NIMChatroomMember member) {
        if (member == null) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onChatroomMemberEnter, member is null");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> listeners = chatroomListeners.get(chatroomClientId);
        if (listeners == null) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onChatroomMemberEnter, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        TagLog.info("V2NIMChatroomNotificationCenter", "onChatroomMemberEnter, member: " + member);
        post(() -> dispatchMemberEnter(listeners, member));
    }

    private static void dispatchMemberEnter(CopyOnWriteArraySet<V2NIMChatroomListener> listeners, V2NIMChatroomMember member) {
        Iterator<V2NIMChatroomListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onChatroomMemberEnter(member);
        }
    }

    /**
     * TextUtils.isEmpty rejects both a null and an empty account id, and either one ends the call
     * before the lookup.
     */
    public static void notifyMemberExit(int chatroomClientId, String accountId) {
        if (TextUtils.isEmpty(accountId)) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onChatroomMemberExit, accountId is null");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> listeners = chatroomListeners.get(chatroomClientId);
        if (listeners == null) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onChatroomMemberExit, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        TagLog.info("V2NIMChatroomNotificationCenter", "onChatroomMemberExit, accountId: " + accountId);
        post(() -> dispatchMemberExit(listeners, accountId));
    }

    /**
     * Listeners get only the account id, not a member object.
     */
    private static void dispatchMemberExit(CopyOnWriteArraySet<V2NIMChatroomListener> listeners, String accountId) {
        Iterator<V2NIMChatroomListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onChatroomMemberExit(accountId);
        }
    }

    /**
     * Both the previous role and the updated member are required. If either is null, the whole
     * event is dropped.
     */
    public static void notifyMemberRoleUpdated(int chatroomClientId, V2NIMChatroomMemberRole previousRole, V2NIMChatroomMember member) {
        if (previousRole == null || member == null) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onChatroomMemberRoleUpdated, member is null or previousRole is null");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> listeners = chatroomListeners.get(chatroomClientId);
        if (listeners == null) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onChatroomMemberRoleUpdated, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        TagLog.info("V2NIMChatroomNotificationCenter", "onChatroomMemberRoleUpdated");
        post(() -> dispatchMemberRoleUpdated(listeners, previousRole, member));
    }

    /**
     * Passes the previous role alongside the updated member, so a listener can compare the old and
     * new roles.
     */
    private static void dispatchMemberRoleUpdated(CopyOnWriteArraySet<V2NIMChatroomListener> listeners, V2NIMChatroomMemberRole previousRole, V2NIMChatroomMember member) {
        Iterator<V2NIMChatroomListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onChatroomMemberRoleUpdated(previousRole, member);
        }
    }

    /**
     * A null member is dropped. Any non-null member is forwarded without further checks.
     */
    public static void notifyMemberInfoUpdated(int chatroomClientId, V2NIMChatroomMember member) {
        if (member == null) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onChatroomMemberInfoUpdated, member is null");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> listeners = chatroomListeners.get(chatroomClientId);
        if (listeners == null) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onChatroomMemberInfoUpdated, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        TagLog.info("V2NIMChatroomNotificationCenter", "onChatroomMemberInfoUpdated");
        post(() -> dispatchMemberInfoUpdated(listeners, member));
    }

    private static void dispatchMemberInfoUpdated(CopyOnWriteArraySet<V2NIMChatroomListener> listeners, V2NIMChatroomMember member) {
        Iterator<V2NIMChatroomListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onChatroomMemberInfoUpdated(member);
        }
    }

    /**
     * The boolean payload cannot be null, so only the listener set is checked before posting.
     */
    public static void notifySelfChatBanned(int chatroomClientId, boolean banned) {
        CopyOnWriteArraySet<V2NIMChatroomListener> listeners = chatroomListeners.get(chatroomClientId);
        if (listeners == null) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onSelfChatBannedUpdated, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        TagLog.info("V2NIMChatroomNotificationCenter", "onSelfChatBannedUpdated");
        post(() -> dispatchSelfChatBanned(listeners, banned));
    }

    /**
     * banned and duration are forwarded exactly as received. No range check is applied to
     * duration, so zero or negative values reach listeners unchanged.
     */
    public static void notifySelfTempChatBanned(int chatroomClientId, boolean banned, long duration) {
        CopyOnWriteArraySet<V2NIMChatroomListener> listeners = chatroomListeners.get(chatroomClientId);
        if (listeners == null) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onSelfTempChatBannedUpdated, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        TagLog.info("V2NIMChatroomNotificationCenter", "onSelfTempChatBannedUpdated");
        post(() -> dispatchSelfTempChatBanned(listeners, banned, duration));
    }

    /**
     * Declared before dispatchSelfChatBanned but unrelated to it. Each dispatcher is chosen only
     * by the notify method that posts it.
     */
    private static void dispatchSelfTempChatBanned(CopyOnWriteArraySet<V2NIMChatroomListener> listeners, boolean banned, long duration) {
        Iterator<V2NIMChatroomListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onSelfTempChatBannedUpdated(banned, duration);
        }
    }

    /**
     * Delivers only the flag. Unlike the temporary variant, there is no duration.
     */
    private static void dispatchSelfChatBanned(CopyOnWriteArraySet<V2NIMChatroomListener> listeners, boolean banned) {
        Iterator<V2NIMChatroomListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onSelfChatBannedUpdated(banned);
        }
    }

    /**
     * A null chatroom info is dropped. Otherwise the object reference is passed to the listeners.
     */
    public static void notifyInfoUpdated(int chatroomClientId, V2NIMChatroomInfo chatroom) {
        if (chatroom == null) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onChatroomInfoUpdated, chatroom is null");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> listeners = chatroomListeners.get(chatroomClientId);
        if (listeners == null) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onChatroomInfoUpdated, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        TagLog.info("V2NIMChatroomNotificationCenter", "onChatroomInfoUpdated");
        post(() -> dispatchInfoUpdated(listeners, chatroom));
    }

    private static void dispatchInfoUpdated(CopyOnWriteArraySet<V2NIMChatroomListener> listeners, V2NIMChatroomInfo chatroom) {
        Iterator<V2NIMChatroomListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onChatroomInfoUpdated(chatroom);
        }
    }

    /**
     * The flag is forwarded unchecked. Only a missing listener set stops delivery.
     */
    public static void notifyChatBannedUpdated(int chatroomClientId, boolean chatBanned) {
        CopyOnWriteArraySet<V2NIMChatroomListener> listeners = chatroomListeners.get(chatroomClientId);
        if (listeners == null) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onChatroomChatBannedUpdated, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        TagLog.info("V2NIMChatroomNotificationCenter", "onChatroomChatBannedUpdated");
        post(() -> dispatchChatBannedUpdated(listeners, chatBanned));
    }

    private static void dispatchChatBannedUpdated(CopyOnWriteArraySet<V2NIMChatroomListener> listeners, boolean chatBanned) {
        Iterator<V2NIMChatroomListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onChatroomChatBannedUpdated(chatBanned);
        }
    }

    /**
     * The message client id must be non-empty, while the timestamp is forwarded unchecked,
     * including zero.
     */
    public static void notifyMessageRevoked(int chatroomClientId, String messageClientId, long timestamp) {
        if (TextUtils.isEmpty(messageClientId)) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onMessageRevokeNotification, messageClientId is empty");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> listeners = chatroomListeners.get(chatroomClientId);
        if (listeners == null) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onMessageRevokeNotification, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        TagLog.info("V2NIMChatroomNotificationCenter", "onMessageRevokeNotification");
        post(() -> dispatchMessageRevoked(listeners, messageClientId, timestamp));
    }

    /**
     * Unlike the other dispatchers this one is public. A direct call runs the callbacks on the
     * caller's thread instead of the shared handler.
     */
    public static void dispatchMessageRevoked(CopyOnWriteArraySet<V2NIMChatroomListener> listeners, String messageClientId, long timestamp) {
        Iterator<V2NIMChatroomListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onMessageRevokedNotification(messageClientId, timestamp);
        }
    }

    /**
     * Only a null list is rejected. An empty tag list is still delivered, so listeners can receive
     * a cleared set of tags.
     */
    public static void notifyTagsUpdated(int chatroomClientId, List<String> tags) {
        if (tags == null) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onChatroomTagsUpdated, tags is null");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> listeners = chatroomListeners.get(chatroomClientId);
        if (listeners == null) {
            TagLog.warn("V2NIMChatroomNotificationCenter", "onChatroomTagsUpdated, listeners is null,chatroomClientId = " + chatroomClientId);
            return;
        }
        TagLog.info("V2NIMChatroomNotificationCenter", "onChatroomTagsUpdated");
        post(() -> dispatchTagsUpdated(listeners, tags));
    }

    /**
     * Each listener receives the same list reference.
     */
    private static void dispatchTagsUpdated(CopyOnWriteArraySet<V2NIMChatroomListener> listeners, List<String> tags) {
        Iterator<V2NIMChatroomListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onChatroomTagsUpdated(tags);
        }
    }
}

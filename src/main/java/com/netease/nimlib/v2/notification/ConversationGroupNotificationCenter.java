/*
 * Relays conversation group events to registered group listeners: a group created, changed or
 * deleted, and conversations added to or removed from a group. Each post method drops the event
 * unless SdkState reports the SDK ready and cloud conversations enabled, and then logs it. It
 * drops the event again on a null group, an empty group id or an empty list, and otherwise hands
 * CallbackDispatcher a task that calls the notify method, whose dispatch loop calls every
 * listener. The public notify methods skip all these checks and call listeners directly on the
 * caller's thread.
 */
package com.netease.nimlib.v2.notification;

import android.text.TextUtils;

import com.netease.nimlib.SdkState;
import com.netease.nimlib.callback.CallbackDispatcher;
import com.netease.nimlib.log.core.base.CoreLog;
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationGroupListener;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversationGroup;
import com.netease.nimlib.util.EventHub;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ConversationGroupNotificationCenter {

    /**
     * Copy-on-write set shared by every dispatch loop. Duplicate adds return false, and loops
     * iterate a snapshot, so a listener may add or remove itself from inside a callback.
     */
    private static final Set<V2NIMConversationGroupListener> groupListeners = new CopyOnWriteArraySet<>();

    public static boolean addGroupListener(V2NIMConversationGroupListener groupListener) {
        return groupListeners.add(groupListener);
    }

    public static boolean removeGroupListener(V2NIMConversationGroupListener groupListener) {
        return groupListeners.remove(groupListener);
    }

    private static void dispatchGroupChanged(V2NIMConversationGroup conversationGroup) {
        for (V2NIMConversationGroupListener groupListener : groupListeners) {
            groupListener.onConversationGroupChanged(conversationGroup);
        }
    }

    private static void dispatchGroupCreated(V2NIMConversationGroup conversationGroup) {
        for (V2NIMConversationGroupListener groupListener : groupListeners) {
            groupListener.onConversationGroupCreated(conversationGroup);
        }
    }

    /**
     * Takes a raw List because the two membership events carry different element types: the added
     * path passes V2NIMConversation objects, while the removed path passes conversation id
     * strings.
     */
    public static void notifyConversationsAddedToGroup(String groupId, List conversationIds) {
        dispatchConversationsAddedToGroup(groupId, conversationIds);
    }

    public static void notifyConversationsRemovedFromGroup(String groupId, List conversationIds) {
        dispatchConversationsRemovedFromGroup(groupId, conversationIds);
    }

    public static void notifyGroupCreated(V2NIMConversationGroup group) {
        dispatchGroupCreated(group);
    }

    public static void notifyGroupDeleted(String groupId) {
        dispatchGroupDeleted(groupId);
    }

    public static void notifyGroupChanged(V2NIMConversationGroup group) {
        dispatchGroupChanged(group);
    }

    public static void postGroupCreated(V2NIMConversationGroup conversationGroup){
        if (!SdkState.isReady()) {
            return;
        }
        if (!SdkState.isCloudConversationEnabled()) {
            return;
        }

        // Logging comes before the null check, so a null group still leaves a log line before it
        // is dropped.
        CoreLog.info("V2NIMConversationGroupNotificationCenter", "onConversationGroupCreated, conversationGroup: " + conversationGroup);
        if (conversationGroup == null) {
            return;
        }
        CallbackDispatcher.post(() -> notifyGroupCreated(conversationGroup));
    }


    private static void dispatchGroupDeleted(String groupId) {
        for (V2NIMConversationGroupListener groupListener : groupListeners) {
            groupListener.onConversationGroupDeleted(groupId);
        }
    }

    private static void dispatchConversationsRemovedFromGroup(String groupId, List conversationIds) {
        for (V2NIMConversationGroupListener groupListener : groupListeners) {
            groupListener.onConversationsRemovedFromGroup(groupId, conversationIds);
        }
    }

    private static void dispatchConversationsAddedToGroup(String groupId, List conversationIds) {
        for (V2NIMConversationGroupListener groupListener : groupListeners) {
            groupListener.onConversationsAddedToGroup(groupId, conversationIds);
        }
    }

    public static void postGroupChanged(V2NIMConversationGroup conversationGroup){
        if (!SdkState.isReady()) {
            return;
        }
        if (!SdkState.isCloudConversationEnabled()) {
            return;
        }

        CoreLog.info("V2NIMConversationGroupNotificationCenter", "onConversationGroupChanged, group: " + conversationGroup);
        if (conversationGroup == null) {
            return;
        }
        CallbackDispatcher.post(() -> notifyGroupChanged(conversationGroup));
    }

    public static void postGroupDeleted(String groupId){

        if (!SdkState.isReady()) {
            return;
        }
        if (!SdkState.isCloudConversationEnabled()) {
            return;
        }

        CoreLog.info("V2NIMConversationGroupNotificationCenter", "onConversationGroupDeleted, groupId: " + groupId);
        // TextUtils.isEmpty treats both null and an empty string as empty, so this path never
        // dispatches a deletion without a group id.
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        CallbackDispatcher.post(() -> notifyGroupDeleted(groupId));
    }


    public static void postConversationsRemovedFromGroup(String groupId, List<String> conversationIds){
        if (!SdkState.isReady()) {
            return;
        }
        if (!SdkState.isCloudConversationEnabled()) {
            return;
        }

        CoreLog.info("V2NIMConversationGroupNotificationCenter", "onConversationsRemovedFromGroup, groupId: " + groupId + ", conversationIds: " + conversationIds);

        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        // A list that EventHub.isEmpty reports as empty ends here, after the log line, so nothing
        // reaches listeners.
        if (EventHub.isEmpty(conversationIds)) {
            return;
        }

        CallbackDispatcher.post(() -> notifyConversationsRemovedFromGroup(groupId, conversationIds));
    }

    public static void postConversationsAddedToGroup(String groupId, List<V2NIMConversation> conversations){
        if (!SdkState.isReady()) {
            return;
        }
        if (!SdkState.isCloudConversationEnabled()) {
            return;
        }

        CoreLog.info("V2NIMConversationGroupNotificationCenter", "onConversationsAddedToGroup start");
        // The size is printed instead of the list, and a null list prints as null through the
        // conditional, so logging does not throw.
        CoreLog.info("V2NIMConversationGroupNotificationCenter", "onConversationsAddedToGroup, groupId: "
                + groupId + ", conversations.size: "
                + (conversations != null ? conversations.size() : null));

        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        // An empty list takes no early return here; it skips both the per-conversation debug lines
        // and the dispatch. As a result, the end log line appears only when listeners will be
        // called.
        if (EventHub.isNotEmpty(conversations)) {
            for (V2NIMConversation conversation : conversations) {
                CoreLog.debug("V2NIMConversationGroupNotificationCenter", "onConversationsAddedToGroup, conversation = " + conversation);
            }
            CoreLog.info("V2NIMConversationGroupNotificationCenter", "onConversationsAddedToGroup end");

            // The lambda captures the caller's list reference rather than a copy, so listeners see
            // any change made to that list before the task runs.
            CallbackDispatcher.post(() -> notifyConversationsAddedToGroup(groupId, conversations));
        }
    }
}

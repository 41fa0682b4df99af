/*
 * Relays cloud conversation events to registered conversation listeners: sync started, finished or
 * failed; conversations created, changed or deleted; the total unread count; the unread count per
 * filter; and read time updates. Every post method returns at once unless SdkState reports the SDK
 * ready and cloud conversations enabled. Some post methods also drop null or empty input; they
 * then log the event and hand CallbackDispatcher a task. That task calls the public notify method,
 * which runs its private dispatch loop over each listener in the shared set. Calling a notify
 * method directly skips these gates and reaches listeners synchronously.
 */
package com.netease.nimlib.v2.notification;

import com.netease.nimlib.SdkState;
import com.netease.nimlib.callback.CallbackDispatcher;
import com.netease.nimlib.log.core.base.CoreLog;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationListener;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation;
import com.netease.nimlib.sdk.v2.conversation.params.V2NIMConversationFilter;
import com.netease.nimlib.util.EventHub;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class ConversationNotificationCenter {

    /**
     * Copy-on-write listener set. Duplicate registrations return false, and dispatch loops walk a
     * snapshot, so a listener may unregister during its own callback.
     */
    private static final CopyOnWriteArraySet<V2NIMConversationListener> conversationListeners = new CopyOnWriteArraySet<>();

    public static void notifySyncStarted() {
        dispatchSyncStarted();
    }

    public static void notifyTotalUnreadCount(int totalUnreadCount) {
        dispatchTotalUnreadCount(totalUnreadCount);
    }

    /**
     * Accepts a raw List, so nothing here checks that the elements are conversations; the post
     * path supplies a List of V2NIMConversation.
     */
    public static void notifyConversationChanged(List conversations) {
        dispatchConversationChanged(conversations);
    }

    /**
     * Parameters arrive as (timestamp, conversationId), but the dispatch loop takes
     * (conversationId, timestamp), so the swap happens here. For example, a call with 1700 and
     * "c1" reaches listeners as ("c1", 1700).
     */
    public static void notifyConversationReadTimeUpdated(long timestamp, String conversationId) {
        dispatchConversationReadTimeUpdated(conversationId, timestamp);
    }

    public static void notifySyncFailed(V2NIMError error) {
        dispatchSyncFailed(error);
    }

    /**
     * Also a raw List; the post path fills it with conversation id strings, not conversation
     * objects.
     */
    public static void notifyConversationDeleted(List conversationIds) {
        dispatchConversationDeleted(conversationIds);
    }

    public static void notifySyncFinished() {
        dispatchSyncFinished();
    }

    public static void notifyConversationCreated(V2NIMConversation conversation) {
        dispatchConversationCreated(conversation);
    }

    public static void notifyUnreadCountChangedByFilter(V2NIMConversationFilter filter, int unreadCount) {
        dispatchUnreadCountByFilter(filter, unreadCount);
    }

    private static void dispatchSyncFinished() {
        for (V2NIMConversationListener listener : conversationListeners) {
            listener.onSyncFinished();
        }
    }

    private static void dispatchSyncStarted() {
        for (V2NIMConversationListener listener : conversationListeners) {
            listener.onSyncStarted();
        }
    }

    private static void dispatchConversationChanged(List conversationList) {
        for (V2NIMConversationListener listener : conversationListeners) {
            listener.onConversationChanged(conversationList);
        }
    }

    private static void dispatchConversationDeleted(List conversationIds) {
        for (V2NIMConversationListener listener : conversationListeners) {
            listener.onConversationDeleted(conversationIds);
        }
    }

    private static void dispatchSyncFailed(V2NIMError error) {
        for (V2NIMConversationListener listener : conversationListeners) {
            listener.onSyncFailed(error);
        }
    }

    private static void dispatchConversationCreated(V2NIMConversation conversation) {
        for (V2NIMConversationListener listener : conversationListeners) {
            listener.onConversationCreated(conversation);
        }
    }

    private static void dispatchTotalUnreadCount(int totalUnreadCount) {
        for (V2NIMConversationListener listener : conversationListeners) {
            listener.onTotalUnreadCountChanged(totalUnreadCount);
        }
    }

    private static void dispatchUnreadCountByFilter(V2NIMConversationFilter filter, int unreadCount) {
        for (V2NIMConversationListener listener : conversationListeners) {
            listener.onUnreadCountChangedByFilter(filter, unreadCount);
        }
    }

    private static void dispatchConversationReadTimeUpdated(String conversationId, long timestamp) {
        for (V2NIMConversationListener listener : conversationListeners) {
            listener.onConversationReadTimeUpdated(conversationId, timestamp);
        }
    }

    /**
     * Returns true only when the listener was not already registered.
     */
    public static boolean addConversationListener(V2NIMConversationListener conversationListener) {
        return conversationListeners.add(conversationListener);
    }


    public static boolean removeConversationListener(V2NIMConversationListener conversationListener) {
        return conversationListeners.remove(conversationListener);
    }

    public static void postSyncStarted(){
        // Both gates return silently with no log, so a sync start raised before the SDK is ready,
        // or while cloud conversations are turned off, leaves no trace here.
        if (!SdkState.isReady()) {
            return;
        }
        if (!SdkState.isCloudConversationEnabled()) {
            return;
        }
        CoreLog.info("V2NIMConversationNotificationCenter", "onSyncStarted");
        CallbackDispatcher.post(() -> notifySyncStarted());
    }

    public static void postSyncFinished() {
        if (!SdkState.isReady()) {
            return;
        }
        if (!SdkState.isCloudConversationEnabled()) {
            return;
        }
        CoreLog.info("V2NIMConversationNotificationCenter", "onSyncFinished");
        CallbackDispatcher.post(() -> notifySyncFinished());
    }

    public static void postSyncFailed(V2NIMError error) {
        if (!SdkState.isReady()) {
            return;
        }
        if (!SdkState.isCloudConversationEnabled()) {
            return;
        }
        CoreLog.info("V2NIMConversationNotificationCenter", "onSyncFailed, error: " + error);
        // There is no null check: whatever error arrives, null included, is logged and forwarded
        // as is.
        CallbackDispatcher.post(() -> notifySyncFailed(error));
    }

    public static void postConversationCreated(V2NIMConversation conversation){
        if (!SdkState.isReady()) {
            return;
        }
        if (!SdkState.isCloudConversationEnabled()) {
            return;
        }

        // A null conversation is logged at error level and dropped before any listener call.
        if (conversation == null) {
            CoreLog.error("V2NIMConversationNotificationCenter", "onConversationCreated, conversation is null");
            return;
        }

        CoreLog.info("V2NIMConversationNotificationCenter", "onConversationCreated, conversation: " + conversation);
        CallbackDispatcher.post(() -> notifyConversationCreated(conversation));
    }

    public static void postConversationChanged(List<V2NIMConversation> conversationList) {

        if (!SdkState.isReady()) {
            return;
        }
        if (!SdkState.isCloudConversationEnabled()) {
            return;
        }

        // An empty list returns before any logging, so it leaves no trace.
        if (EventHub.isEmpty(conversationList)) {
            return;
        }

        CoreLog.info("V2NIMConversationNotificationCenter", "onConversationChanged start");
        CoreLog.info("V2NIMConversationNotificationCenter", "onConversationChanged, conversationList.size: " + conversationList.size());

        // Each conversation goes to the debug log on its own line, between the start and end info
        // lines. The debug string is built for every element before the call, so the cost grows
        // with list size.
        for (V2NIMConversation conversation : conversationList) {
            CoreLog.debug("V2NIMConversationNotificationCenter", "onConversationChanged, conversation = " + conversation);
        }

        CoreLog.info("V2NIMConversationNotificationCenter", "onConversationChanged end");

        // The posted task captures the same list object, not a copy.
        CallbackDispatcher.post(() -> notifyConversationChanged(conversationList));
    }

    public static void postConversationDeleted(List<String> conversationIds){

        if (!SdkState.isReady()) {
            return;
        }
        if (!SdkState.isCloudConversationEnabled()) {
            return;
        }

        // Empty id lists stop here, so listeners are never told of a deletion with no ids through
        // this path.
        if (EventHub.isEmpty(conversationIds)) {
            return;
        }

        CoreLog.info("V2NIMConversationNotificationCenter", "onConversationDeleted, conversationIds: " + conversationIds);
        CallbackDispatcher.post(() -> notifyConversationDeleted(conversationIds));
    }

    public static void postTotalUnreadCount(int totalUnreadCount) {
        if (!SdkState.isReady()) {
            return;
        }
        if (!SdkState.isCloudConversationEnabled()) {
            return;
        }

        // Counts are not range checked, so zero or a negative value passes to listeners as given.
        CoreLog.info("V2NIMConversationNotificationCenter", "onTotalUnreadCountChanged, unreadCount: " + totalUnreadCount);
        CallbackDispatcher.post(() -> notifyTotalUnreadCount(totalUnreadCount));
    }

    public static void postUnreadCountChangedByFilter(V2NIMConversationFilter filter, int unreadCount) {
        if (!SdkState.isReady()) {
            return;
        }
        if (!SdkState.isCloudConversationEnabled()) {
            return;
        }

        CoreLog.info("V2NIMConversationNotificationCenter", "onUnreadCountChangedByFilter, filter: " + filter + ", unreadCount: " + unreadCount);
        // The filter is forwarded as the same object, so listeners receive whatever filter the
        // caller used, null included.
        CallbackDispatcher.post(() -> notifyUnreadCountChangedByFilter(filter, unreadCount));
    }

    public static void postConversationReadTimeUpdated(String conversationId, long timestamp) {
        if (!SdkState.isReady()) {
            return;
        }
        if (!SdkState.isCloudConversationEnabled()) {
            return;
        }

        CoreLog.info("V2NIMConversationNotificationCenter", "onConversationReadTimeUpdated, conversationId: " + conversationId + ", readTime: " + timestamp);
        // The lambda passes the timestamp first to match notify's signature; notify then restores
        // the order (conversationId, timestamp) for listeners.
        CallbackDispatcher.post(() -> notifyConversationReadTimeUpdated(timestamp, conversationId));
    }
}

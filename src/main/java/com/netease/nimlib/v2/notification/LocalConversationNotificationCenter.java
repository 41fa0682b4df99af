/*
 * Relays local conversation events to registered local conversation listeners and keeps
 * LocalConversationCache in step with them. Unlike the cloud path, no post method here checks
 * SdkState. The create, change and delete posts write to the cache on the caller's thread first,
 * so the cache already holds the change when the CallbackDispatcher task is queued. The sync posts
 * toggle the cache's syncing flag before posting. Each task calls a public notify method, whose
 * private dispatch loop calls every listener in the shared set.
 */
package com.netease.nimlib.v2.notification;

import com.netease.nimlib.callback.CallbackDispatcher;
import com.netease.nimlib.log.core.base.CoreLog;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.conversation.V2NIMLocalConversationListener;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation;
import com.netease.nimlib.sdk.v2.conversation.params.V2NIMLocalConversationFilter;
import com.netease.nimlib.util.EventHub;
import com.netease.nimlib.v2.conversation.cache.LocalConversationCache;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class LocalConversationNotificationCenter {

    /**
     * Copy-on-write set. Duplicate adds return false, and each loop walks a snapshot, so listeners
     * may register or unregister during callbacks.
     */
    private static final CopyOnWriteArraySet<V2NIMLocalConversationListener> localConversationListeners = new CopyOnWriteArraySet<>();

    public static boolean addLocalConversationListener(V2NIMLocalConversationListener localConversationListener) {
        return localConversationListeners.add(localConversationListener);
    }

    public static boolean removeLocalConversationListener(V2NIMLocalConversationListener localConversationListener) {
        return localConversationListeners.remove(localConversationListener);
    }

    /**
     * Raw List; the post path supplies V2NIMLocalConversation objects here, while the raw List
     * given to notifyConversationDeleted carries id strings.
     */
    public static void notifyConversationChanged(List conversations) {
        dispatchConversationChanged(conversations);
    }

    public static void notifySyncStarted() {
        dispatchSyncStarted();
    }

    public static void notifySyncFailed(V2NIMError error) {
        dispatchSyncFailed(error);
    }

    public static void notifyConversationCreated(V2NIMLocalConversation conversation) {
        dispatchConversationCreated(conversation);
    }

    public static void notifyUnreadCountChangedByFilter(V2NIMLocalConversationFilter filter, int unreadCount) {
        dispatchUnreadCountByFilter(filter, unreadCount);
    }

    /**
     * Swaps the arguments: it takes (timestamp, conversationId) and dispatches (conversationId,
     * timestamp), so (500, "c1") reaches listeners as ("c1", 500).
     */
    public static void notifyConversationReadTimeUpdated(long timestamp, String conversationId) {
        dispatchConversationReadTimeUpdated(conversationId, timestamp);
    }

    public static void notifyTotalUnreadCount(int totalUnreadCount) {
        dispatchTotalUnreadCount(totalUnreadCount);
    }


    public static void notifyConversationDeleted(List conversationIds) {
        dispatchConversationDeleted(conversationIds);
    }


    public static void notifySyncFinished() {
        dispatchSyncFinished();
    }

    private static void dispatchSyncFinished() {
        for (V2NIMLocalConversationListener listener : localConversationListeners) {
            listener.onSyncFinished();
        }
    }

    private static void dispatchSyncStarted() {
        for (V2NIMLocalConversationListener listener : localConversationListeners) {
            listener.onSyncStarted();
        }
    }

    private static void dispatchConversationChanged(List conversationList) {
        for (V2NIMLocalConversationListener listener : localConversationListeners) {
            listener.onConversationChanged(conversationList);
        }
    }

    private static void dispatchConversationDeleted(List conversationIds) {
        for (V2NIMLocalConversationListener listener : localConversationListeners) {
            listener.onConversationDeleted(conversationIds);
        }
    }

    private static void dispatchSyncFailed(V2NIMError error) {
        for (V2NIMLocalConversationListener listener : localConversationListeners) {
            listener.onSyncFailed(error);
        }
    }

    private static void dispatchConversationCreated(V2NIMLocalConversation conversation) {
        for (V2NIMLocalConversationListener listener : localConversationListeners) {
            listener.onConversationCreated(conversation);
        }
    }

    private static void dispatchTotalUnreadCount(int totalUnreadCount) {
        for (V2NIMLocalConversationListener listener : localConversationListeners) {
            listener.onTotalUnreadCountChanged(totalUnreadCount);
        }
    }

    private static void dispatchUnreadCountByFilter(V2NIMLocalConversationFilter filter, int unreadCount) {
        for (V2NIMLocalConversationListener listener : localConversationListeners) {
            listener.onUnreadCountChangedByFilter(filter, unreadCount);
        }
    }

    private static void dispatchConversationReadTimeUpdated(String conversationId, long timestamp) {
        for (V2NIMLocalConversationListener listener : localConversationListeners) {
            listener.onConversationReadTimeUpdated(conversationId, timestamp);
        }
    }

    public static void postSyncStarted() {
        CoreLog.info("V2NIMLocalConversationNotificationCenter", "onSyncStarted");
        // The flag is set before the task is posted, so it is already true by the time any
        // listener hears that sync started.
        LocalConversationCache.getInstance().setSyncing(true);
        CallbackDispatcher.post(() -> notifySyncStarted());
    }

    public static void postSyncFinished() {
        CoreLog.info("V2NIMLocalConversationNotificationCenter", "onSyncFinished");
        // Cleared before posting, mirroring the start path.
        LocalConversationCache.getInstance().setSyncing(false);
        CallbackDispatcher.post(() -> notifySyncFinished());

        // Runs on the caller's thread right after the hand-off, so nothing here orders it against
        // the moment listeners receive onSyncFinished.
        LocalConversationCache.getInstance().onSyncFinished();
    }

    public static void postSyncFailed(V2NIMError error) {
        CoreLog.info("V2NIMLocalConversationNotificationCenter", "onSyncFailed, error: " + error);
        // 结束同步
        LocalConversationCache.getInstance().setSyncing(false);
        // A failed sync clears the flag but, unlike the finished path, does not call the cache's
        // onSyncFinished.
        CallbackDispatcher.post(() -> notifySyncFailed(error));
    }

    public static void postConversationCreated(V2NIMLocalConversation conversation) {
        // A null conversation is logged at error level and dropped before the cache is touched.
        if (conversation == null) {
            CoreLog.error("V2NIMLocalConversationNotificationCenter", "onConversationCreated, conversation is null");
            return;
        }
        LocalConversationCache.getInstance().add(conversation);
        CoreLog.info("V2NIMLocalConversationNotificationCenter", "onConversationCreated, conversation: " + conversation);
        CallbackDispatcher.post(() -> notifyConversationCreated(conversation));
    }

    public static void postConversationChanged(List<V2NIMLocalConversation> conversations) {

        // Empty input returns before the cache update and before any log line.
        if (EventHub.isEmpty(conversations)) {
            return;
        }

        // The whole list goes to the cache in one update call, before the per-item logging.
        LocalConversationCache.getInstance().update(conversations);

        CoreLog.info("V2NIMLocalConversationNotificationCenter", "onConversationChanged start");
        CoreLog.info("V2NIMLocalConversationNotificationCenter", "onConversationChanged, conversationList.size: " + conversations.size());

        // Debug strings are built for every element before each call, so the cost grows with list
        // size.
        for (V2NIMLocalConversation conversation : conversations) {
            CoreLog.debug("V2NIMLocalConversationNotificationCenter", "onConversationChanged, conversation = " + conversation);
        }

        CoreLog.info("V2NIMLocalConversationNotificationCenter", "onConversationChanged end");

        // Listeners receive the same list object that was passed to the cache.
        CallbackDispatcher.post(() -> notifyConversationChanged(conversations));
    }

    public static void postConversationDeleted(List<String> conversationIds) {

        if (EventHub.isEmpty(conversationIds)) {
            return;
        }

        // Removal uses the id list as given, and the posted task then captures that same list.
        LocalConversationCache.getInstance().remove(conversationIds);
        CoreLog.info("V2NIMLocalConversationNotificationCenter", "onConversationDeleted, conversationIds: " + conversationIds);
        CallbackDispatcher.post(() -> notifyConversationDeleted(conversationIds));
    }

    /**
     * There is no cache write, gate or range check: any count, zero or negative included, is
     * logged and posted as given.
     */
    public static void postTotalUnreadCount(int totalUnreadCount) {
        CoreLog.info("V2NIMLocalConversationNotificationCenter", "onTotalUnreadCountChanged, unreadCount: " + totalUnreadCount);
        CallbackDispatcher.post(() -> notifyTotalUnreadCount(totalUnreadCount));
    }

    /**
     * The filter is forwarded as the same object, with no null check.
     */
    public static void postUnreadCountChangedByFilter(V2NIMLocalConversationFilter filter, int unreadCount) {
        CoreLog.info("V2NIMLocalConversationNotificationCenter", "onUnreadCountChangedByFilter, filter: " + filter + ", unreadCount: " + unreadCount);
        CallbackDispatcher.post(() -> notifyUnreadCountChangedByFilter(filter, unreadCount));
    }

    public static void postConversationReadTimeUpdated(String conversationId, long timestamp) {
        CoreLog.info("V2NIMLocalConversationNotificationCenter", "onConversationReadTimeUpdated, conversationId: " + conversationId + ", readTime: " + timestamp);
        // Calls notify with the timestamp first to match its signature; notify swaps the pair back
        // for listeners.
        CallbackDispatcher.post(() -> notifyConversationReadTimeUpdated(timestamp, conversationId));
    }
}

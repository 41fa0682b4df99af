/*
 * Passes proxy notifications on to registered passthrough listeners. postProxyNotify logs the
 * notification, drops it if null, and hands CallbackDispatcher a task that calls
 * notifyProxyNotify, whose dispatch loop calls each listener. Calling notifyProxyNotify directly
 * skips the null check and runs listeners synchronously.
 */
package com.netease.nimlib.v2.notification;

import com.netease.nimlib.callback.CallbackDispatcher;
import com.netease.nimlib.log.core.base.CoreLog;
import com.netease.nimlib.sdk.v2.passthrough.V2NIMPassthroughListener;
import com.netease.nimlib.sdk.v2.passthrough.model.V2NIMProxyNotify;

import java.util.concurrent.CopyOnWriteArraySet;

public class PassthroughNotificationCenter {

    /**
     * Copy-on-write set. Duplicate adds return false, and dispatch walks a snapshot, so listeners
     * can unregister inside onProxyNotify.
     */
    private static final CopyOnWriteArraySet<V2NIMPassthroughListener> passthroughListeners = new CopyOnWriteArraySet<>();


    public static boolean addPassthroughListener(V2NIMPassthroughListener passthroughListener) {
        return passthroughListeners.add(passthroughListener);
    }

    public static boolean removePassthroughListener(V2NIMPassthroughListener passthroughListener) {
        return passthroughListeners.remove(passthroughListener);
    }

    /**
     * 通知透传消息
     *
     * @param proxyNotify 透传消息
     */
    public static void notifyProxyNotify(V2NIMProxyNotify proxyNotify) {
        dispatchProxyNotify(proxyNotify);
    }


    /**
     * 投递透传消息通知
     *
     * @param proxyNotify 透传消息
     */
    public static void postProxyNotify(V2NIMProxyNotify proxyNotify) {
        CoreLog.info("V2NIMPassthroughNotificationCenter", "onProxyNotify, proxyNotify: " + proxyNotify);
        // The log line comes first, so a null notification is still recorded before it is dropped.
        if (proxyNotify == null) {
            return;
        }
        CallbackDispatcher.post(() -> notifyProxyNotify(proxyNotify));
    }

    private static void dispatchProxyNotify(V2NIMProxyNotify proxyNotify) {
        for (V2NIMPassthroughListener passthroughListener : passthroughListeners) {
            passthroughListener.onProxyNotify(proxyNotify);
        }
    }

}

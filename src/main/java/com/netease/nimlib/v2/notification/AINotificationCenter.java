/*
 * Keeps a static set of AI listeners and passes AI model call results on to them, with one path
 * for whole results and one for streamed pieces. Each post method logs the result and hands
 * CallbackDispatcher a task that calls the matching notify method. That notify method then runs
 * the dispatch loop over every registered listener. Results are passed on as given, with no null
 * check.
 */
package com.netease.nimlib.v2.notification;

import com.netease.nimlib.callback.CallbackDispatcher;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.log.core.base.CoreLog;
import com.netease.nimlib.sdk.v2.ai.V2NIMAIListener;
import com.netease.nimlib.sdk.v2.ai.result.V2NIMAIModelCallResult;
import com.netease.nimlib.sdk.v2.ai.result.V2NIMAIModelStreamCallResult;

import java.util.concurrent.CopyOnWriteArraySet;

public class AINotificationCenter {

    /**
     * A copy-on-write set, so adding a listener that is already present returns false and changes
     * nothing. Each dispatch loop walks a snapshot, so registering or removing a listener during a
     * callback does not disturb the loop in progress.
     */
    private static final CopyOnWriteArraySet<V2NIMAIListener> aiListeners = new CopyOnWriteArraySet<>();

    public static boolean addAIListener(V2NIMAIListener aiListener) {
        return aiListeners.add(aiListener);
    }

    public static boolean removeAIListener(V2NIMAIListener aiListener) {
        return aiListeners.remove(aiListener);
    }

    public static void notifyAIModelStreamCall(V2NIMAIModelStreamCallResult result) {
        dispatchAIModelStreamCall(result);
    }

    public static void notifyAIModelCall(V2NIMAIModelCallResult result) {
        dispatchAIModelCall(result);
    }

    public static void postAIModelCall(V2NIMAIModelCallResult modelCallResult){
        CoreLog.info("V2NIMAINotificationCenter", "onProxyAIModelCall, result: " + modelCallResult);
        CallbackDispatcher.post(() -> notifyAIModelCall(modelCallResult));
    }

    private static void dispatchAIModelCall(V2NIMAIModelCallResult modelCallResult) {
        for (V2NIMAIListener aiListener : aiListeners) {
            aiListener.onProxyAIModelCall(modelCallResult);
        }
    }


    public static void postAIModelStreamCall(V2NIMAIModelStreamCallResult modelStreamCallResult){
        NimLog.info("V2NIMAINotificationCenter", "onProxyAIModelStreamCall, result: " + modelStreamCallResult);
        CallbackDispatcher.post(() -> notifyAIModelStreamCall(modelStreamCallResult));
    }

    private static void dispatchAIModelStreamCall(V2NIMAIModelStreamCallResult modelStreamCallResult) {
        for (V2NIMAIListener aiListener : aiListeners) {
            aiListener.onProxyAIModelStreamCall(modelStreamCallResult);
        }
    }
}

/*
 * Fans out group-call events from one object to all registered listeners. The object implements
 * the three listener interfaces itself, so the call engine needs to report to it alone. Each
 * incoming on* method logs the event, then posts delivery to the main looper. There the matching
 * notify* method walks the relevant list and skips null entries. Listeners therefore always run on
 * the main thread, in the order events were posted.
 */
package com.netease.yunxin.kit.call.group;

import android.os.Handler;
import android.os.Looper;

import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.alog.ParameterMap;
import com.netease.yunxin.kit.call.group.result.BaseActionResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NEGroupCallbackMgr implements NEGroupCallActionObserver, NEGroupIncomingCallReceiver, GroupCallLocalActionObserver {

    private static final String TAG = "NEGroupCallbackMgr";

    /**
     * Copy-on-write lists, so a listener may register or remove one from inside a callback, or
     * from another thread, while an event is delivered.
     */
    private final List<NEGroupCallActionObserver> actionObservers = new CopyOnWriteArrayList<>();

    private final List<NEGroupIncomingCallReceiver> incomingCallReceivers = new CopyOnWriteArrayList<>();

    private final List<GroupCallLocalActionObserver> localActionObservers = new CopyOnWriteArrayList<>();

    /**
     * One main-thread handler for all event kinds, so a hangup and a member change keep their
     * relative order.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private NEGroupCallbackMgr() {
    }

    /**
     * Duplicates are not checked. The same observer added twice gets every event twice, and one
     * remove call drops only one copy.
     */
    public void addCallActionObserver(NEGroupCallActionObserver observer) {
        actionObservers.add(observer);
    }

    public void removeCallActionObserver(NEGroupCallActionObserver observer) {
        actionObservers.remove(observer);
    }

    public void addIncomingCallReceiver(NEGroupIncomingCallReceiver receiver) {
        incomingCallReceivers.add(receiver);
    }

    public void removeIncomingCallReceiver(NEGroupIncomingCallReceiver receiver) {
        incomingCallReceivers.remove(receiver);
    }

    public void addLocalActionObserver(GroupCallLocalActionObserver observer) {
        localActionObservers.add(observer);
    }

    public void removeLocalActionObserver(GroupCallLocalActionObserver observer) {
        localActionObservers.remove(observer);
    }

    @Override
    public void onGroupCallHangup(GroupCallHangupEvent hangupEvent) {
        ALog.d(TAG, new ParameterMap("onGroupCallHangup")
                .append("hangupEvent", hangupEvent).toValue());
        // The event object is captured as is, so listeners see its fields as they stand when the
        // posted task runs, not when it was posted.
        mainHandler.post(() -> notifyGroupCallHangup(hangupEvent));
    }

    private void notifyGroupCallHangup(GroupCallHangupEvent hangupEvent) {
        for (NEGroupCallActionObserver actionObserver : actionObservers) {
            if (actionObserver == null) {
                continue;
            }
            actionObserver.onGroupCallHangup(hangupEvent);
        }
    }

    @Override
    public void onMemberChanged(String callId, List<GroupCallMember> userList) {
        ALog.d(TAG, new ParameterMap("onMemberChanged")
                .append("callId", callId).append("userList", userList).toValue());
        // Delivery is deferred, so if the sender changes userList after this call, listeners may
        // see the changed list.
        mainHandler.post(() -> notifyMemberChanged(callId, userList));
    }

    /**
     * The list is read when the task runs. An observer added after the post but before delivery
     * still receives this event.
     */
    private void notifyMemberChanged(String callId, List<GroupCallMember> userList) {
        for (NEGroupCallActionObserver actionObserver : actionObservers) {
            if (actionObserver == null) {
                continue;
            }
            actionObserver.onMemberChanged(callId, userList);
        }
    }

    @Override
    public void onReceiveGroupInvitation(NEGroupCallInfo info) {
        ALog.d(TAG, new ParameterMap("onReceiveGroupInvitation")
                .append("info", info).toValue());
        mainHandler.post(() -> notifyReceiveGroupInvitation(info));
    }

    private void notifyReceiveGroupInvitation(NEGroupCallInfo info) {
        for (NEGroupIncomingCallReceiver incomingCallReceiver : incomingCallReceivers) {
            if (incomingCallReceiver == null) {
                continue;
            }
            incomingCallReceiver.onReceiveGroupInvitation(info);
        }
    }

    /**
     * Local action results go only to localActionObservers, never to the action observers or the
     * incoming-call receivers.
     */
    @Override
    public void onLocalAction(int actionId, BaseActionResult result) {
        ALog.d(TAG, new ParameterMap("onLocalAction")
                .append("actionId", actionId).append("result", result).toValue());
        mainHandler.post(() -> notifyLocalAction(actionId, result));
    }

    private void notifyLocalAction(int actionId, BaseActionResult result) {
        for (GroupCallLocalActionObserver localActionObserver : localActionObservers) {
            if (localActionObserver == null) {
                continue;
            }
            localActionObserver.onLocalAction(actionId, result);
        }
    }

    /**
     * The constructor is private, so this Holder field is the only instance, created on first
     * access.
     */
    public static class Holder {
        private static final NEGroupCallbackMgr INSTANCE = new NEGroupCallbackMgr();

        public static NEGroupCallbackMgr getInstance() {
            return INSTANCE;
        }

        private Holder() {
        }
    }

    public static NEGroupCallbackMgr instance() {
        return Holder.getInstance();
    }

}

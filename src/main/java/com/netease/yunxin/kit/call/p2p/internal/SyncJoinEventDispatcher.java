/*
 * Defers callbacks until an RTC uid can be resolved to an account id through P2PInfoRecorder.
 * handleSync runs the callback at once when the uid resolves, and otherwise queues it in the
 * static targetList. Each sendJoinEvent call drains that queue in arrival order, running every
 * entry whose uid now resolves. It stops at the first entry that still does not resolve and leaves
 * it at the head for the next event. clear drops all pending callbacks.
 */
package com.netease.yunxin.kit.call.p2p.internal;

import android.text.TextUtils;

import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingEvent;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.alog.ParameterMap;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 需要优先加入成功
 */
final class SyncJoinEventDispatcher {

    private static final String TAG = "SyncJoinEventDispatcher";

    /**
     * FIFO queue of waiting callbacks, shared by all callers of this class.
     */
    private final static LinkedList<TargetRunnable> targetList = new LinkedList<>();


    public static void clear() {
        targetList.clear();
    }

    /**
     * A null runnable or a null recorder is ignored, and nothing is queued. A uid of 0 that does
     * not resolve is still queued, but sendJoinEvent later discards it.
     */
    public static void handleSync(P2PInfoRecorder recorder, long rtcUid, SyncRunnable runnable) {
        ALog.d(TAG, new ParameterMap("handleSync").append("recorder", recorder)
                .append("rtcUid", rtcUid).append("runnable", runnable).toValue());
        if (runnable == null) {
            return;
        }

        if (recorder == null) {
            return;
        }
        String accId = recorder.getAccId(rtcUid, true);
        ALog.d(TAG, "handleSync accId is " + accId);
        if (TextUtils.isEmpty(accId)) {
            targetList.add(new TargetRunnable(runnable, rtcUid));
            return;
        }
        runnable.run(accId);
    }

    public static void sendJoinEvent(P2PInfoRecorder recorder, V2NIMSignallingEvent signallingEvent) {
        ALog.d(TAG, new ParameterMap("sendJoinEvent").append("recorder", recorder)
                .append("event", signallingEvent).toValue());
        if (signallingEvent == null) {
            return;
        }
        if (recorder == null) {
            return;
        }
        // The iterator is only used for hasNext, which stays true while the list is non-empty
        // because the cursor never moves. Each pass removes the head with poll.
        Iterator<TargetRunnable> iterator = targetList.iterator();
        while (iterator.hasNext()) {
            TargetRunnable target = targetList.poll();
            // Invalid entries are logged and dropped for good; they are not put back in the queue.
            if (target == null || target.runnable == null || target.rtcUid == 0) {
                ALog.e(TAG, new ParameterMap("sendJoinEvent-error")
                        .append("target", target).toValue());
                continue;
            }

            String accId = recorder.getAccId(target.rtcUid, true);
            if (TextUtils.isEmpty(accId)) {
                ALog.e(TAG, new ParameterMap("sendJoinEvent-error")
                        .append("accId", accId).toValue());
                // Putting the entry back at the head keeps the order. For example, with a queue of
                // [uid 5, uid 7] where 5 does not resolve yet, uid 5 returns to the head and uid 7
                // is not tried until the next join event.
                targetList.addFirst(target);
                return;
            }
            target.runnable.run(accId);
        }
    }


    /**
     * Receives the account id resolved for the queued RTC uid.
     */
    public interface SyncRunnable {
        void run(String accId);
    }

    /**
     * Pairs a deferred callback with the RTC uid that must resolve before it runs.
     */
    public static class TargetRunnable {
        final SyncRunnable runnable;
        final long rtcUid;

        public TargetRunnable(SyncRunnable runnable, long rtcUid) {
            this.runnable = runnable;
            this.rtcUid = rtcUid;
        }

        @Override
        public String toString() {
            return "TargetRunnable{" +
                    "runnable=" + runnable +
                    ", rtcUid=" + rtcUid +
                    '}';
        }
    }
}

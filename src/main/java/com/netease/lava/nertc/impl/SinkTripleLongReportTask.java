/*
 * Holds an int, three longs and a target for a join-channel event, and when reportEvent() is
 * called it forwards them unchanged. Mode 0 sends them to NERtcSinkWrapper.reportJoinChannel with
 * target as the wrapper, and any other mode sends them to notifyJoinChannel with target as an
 * NERtcCallback.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallback;

public final class SinkTripleLongReportTask implements NERtcSinkWrapper.ReportNotifyTask {
    // Selects which sink event this task forwards.
    public final int mode;
    public final Object target;
    public final int intValue;
    public final long firstLong;
    public final long secondLong;
    public final long thirdLong;

    public SinkTripleLongReportTask(Object target, int intValue, long firstLong, long secondLong, long thirdLong, int mode) {
        this.mode = mode;
        this.target = target;
        this.intValue = intValue;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.thirdLong = thirdLong;
    }

    @Override
    public final void reportEvent() {
        switch (mode) {
            case 0:
                NERtcSinkWrapper.reportJoinChannel((NERtcSinkWrapper)target, intValue, firstLong, secondLong, thirdLong);
                break;
            default:
                // The cast here is to NERtcCallback rather than NERtcCallbackEx, so a plain
                // callback is enough as the target on this path.
                NERtcSinkWrapper.notifyJoinChannel((NERtcCallback)target, intValue, firstLong, secondLong, thirdLong);
                break;
        }
    }
}

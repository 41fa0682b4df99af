/*
 * Holds a target and two ints, and when reportEvent() is called through
 * NERtcSinkWrapper.ReportNotifyTask it forwards them to one of three static NERtcSinkWrapper
 * methods chosen by mode. Modes 0 and 1 need target to be an NERtcCallbackEx, and every other mode
 * needs a NERtcSinkWrapper.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class SinkIntPairReportTask implements NERtcSinkWrapper.ReportNotifyTask {
    // Selects which sink event this task forwards.
    public final int mode;
    public final Object target;
    public final int firstInt;
    public final int secondInt;

    public SinkIntPairReportTask(Object target, int firstInt, int secondInt, int mode) {
        this.mode = mode;
        this.target = target;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final void reportEvent() {
        switch (mode) {
            case 0:
                NERtcSinkWrapper.notifyAsrCaptionStateChanged((NERtcCallbackEx)target, firstInt, secondInt);
                break;
            case 1:
                NERtcSinkWrapper.notifyLocalRecorderStateChanged((NERtcCallbackEx)target, firstInt, secondInt);
                break;
            // Any mode other than 0 or 1 lands here. The cast throws ClassCastException if target
            // is not a NERtcSinkWrapper, so the caller must pair the target's type with the mode.
            default:
                NERtcSinkWrapper.reportClientRoleChange((NERtcSinkWrapper) target, firstInt, secondInt);
                break;
        }
    }
}

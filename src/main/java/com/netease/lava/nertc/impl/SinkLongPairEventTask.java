/*
 * Carries two longs and a target to a static NERtcSinkWrapper progress method when run. Modes 0
 * and 1 treat target as a NERtcSinkWrapper and report mixing or effect progress, and any other
 * mode treats it as an NERtcCallbackEx.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class SinkLongPairEventTask implements Runnable {
    public final Object target;
    public final long firstLong;
    public final long secondLong;
    // Selects which sink event this task forwards.
    public final int mode;

    public SinkLongPairEventTask(Object target, long firstLong, long secondLong, int mode) {
        this.mode = mode;
        this.target = target;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                NERtcSinkWrapper.reportAudioMixingProgress((NERtcSinkWrapper)target, firstLong, secondLong);
                break;
            case 1:
                NERtcSinkWrapper.reportAudioEffectProgress((NERtcSinkWrapper)target, firstLong, secondLong);
                break;
            // Mode 2 and any other unmatched value end up here. A target of the wrong type fails
            // at this cast inside run(), not at construction.
            default:
                NERtcSinkWrapper.notifyAudioMixingProgress((NERtcCallbackEx)target, firstLong, secondLong);
                break;
        }
    }
}

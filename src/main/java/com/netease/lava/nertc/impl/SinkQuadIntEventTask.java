/*
 * Defers a four-int camera notification until run time. run() passes the four stored ints, in
 * their stored order, to the focus handler for mode 0 and to the exposure handler for any other
 * mode.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class SinkQuadIntEventTask implements Runnable {
    public final NERtcCallbackEx callback;
    public final int firstInt;
    public final int secondInt;
    public final int thirdInt;
    public final int fourthInt;
    // Selects which sink event this task forwards.
    public final int mode;

    public SinkQuadIntEventTask(NERtcCallbackEx callback, int firstInt, int secondInt, int thirdInt, int fourthInt, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
        this.fourthInt = fourthInt;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                NERtcSinkWrapper.notifyCameraFocusChanged(callback, firstInt, secondInt, thirdInt, fourthInt);
                break;
            // Exposure is the fallback, so mode 1 and every unrecognized value, for example 5 or
            // -1, reach notifyCameraExposureChanged.
            default:
                NERtcSinkWrapper.notifyCameraExposureChanged(callback, firstInt, secondInt, thirdInt, fourthInt);
                break;
        }
    }
}

package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

/**
 * Forwards a state event that has no arguments to the callback. Mode alone chooses which event.
 */
public final class SinkStateEventTask implements Runnable {
    // Selects which sink event this task forwards.
    public final int mode;
    public final NERtcCallbackEx callback;

    public SinkStateEventTask(NERtcCallbackEx callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Only this case calls the callback directly instead of going through a wrapper
                // helper, so a null callback fails here with NullPointerException.
                callback.onReconnectingStart();
                break;
            case 1:
                NERtcSinkWrapper.notifyStateCase1(callback);
                break;
            case 2:
                NERtcSinkWrapper.notifyStateCase2(callback);
                break;
            case 3:
                NERtcSinkWrapper.notifyStateCase3(callback);
                break;
            case 4:
                NERtcSinkWrapper.notifyStateCase4(callback);
                break;
            case 5:
                NERtcSinkWrapper.notifyStateCase5(callback);
                break;
            case 6:
                NERtcSinkWrapper.notifyStateCase6(callback);
                break;
            case 7:
                NERtcSinkWrapper.notifyStateCase7(callback);
                break;
            case 8:
                NERtcSinkWrapper.notifyStateCase8(callback);
                break;
            case 9:
                NERtcSinkWrapper.notifyStateCase9(callback);
                break;
            case 10:
                NERtcSinkWrapper.notifyStateCase10(callback);
                break;
            case 11:
                NERtcSinkWrapper.notifyStateCase11(callback);
                break;
            case 12:
                NERtcSinkWrapper.notifyStateCase12(callback);
                break;
            case 13:
                NERtcSinkWrapper.notifyStateCase13(callback);
                break;
            case 14:
                NERtcSinkWrapper.notifyStateCase14(callback);
                break;
            case 15:
                NERtcSinkWrapper.notifyStateCase15(callback);
                break;
            // Reached for 16 and for any value outside 0 to 15, negatives included, so an unknown
            // mode still fires this last event instead of being ignored.
            default:
                NERtcSinkWrapper.notifyStateCase16(callback);
                break;
        }
    }
}

package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

/**
 * Forwards one int to the callback, and mode picks among ten handlers.
 */
public final class SinkIntEventTask implements Runnable {
    public final NERtcCallbackEx callback;
    public final int intValue;
    // Selects which sink event this task forwards.
    public final int mode;

    public SinkIntEventTask(NERtcCallbackEx callback, int intValue, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.intValue = intValue;
    }

    @Override
    public final void run() {
        // Mode is not range-checked. Values 0 to 8 map to their own handlers, and every other
        // value, such as 9, 42 or -1, goes to notifyIntCase9. A new handler needs its own case
        // before default, or its mode will still land there.
        switch (mode) {
            case 0:
                NERtcSinkWrapper.notifyIntCase0(callback, intValue);
                break;
            case 1:
                NERtcSinkWrapper.notifyIntCase1(callback, intValue);
                break;
            case 2:
                NERtcSinkWrapper.notifyIntCase2(callback, intValue);
                break;
            case 3:
                NERtcSinkWrapper.notifyIntCase3(callback, intValue);
                break;
            case 4:
                NERtcSinkWrapper.notifyIntCase4(callback, intValue);
                break;
            case 5:
                NERtcSinkWrapper.notifyIntCase5(callback, intValue);
                break;
            case 6:
                NERtcSinkWrapper.notifyIntCase6(callback, intValue);
                break;
            case 7:
                NERtcSinkWrapper.notifyIntCase7(callback, intValue);
                break;
            case 8:
                NERtcSinkWrapper.notifyIntCase8(callback, intValue);
                break;
            default:
                NERtcSinkWrapper.notifyIntCase9(callback, intValue);
                break;
        }
    }
}

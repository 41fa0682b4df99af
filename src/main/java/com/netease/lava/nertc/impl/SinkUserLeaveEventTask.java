/*
 * Forwards an API-call event or a user-leave event when run. The first constructor always gives
 * mode 0, an API-call notice, and stores a String in info. The second takes its mode from the
 * caller and stores an NERtcUserLeaveExtraInfo. run() casts target and info to the types the mode
 * implies.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.nertc.sdk.NERtcCallbackEx;
import com.netease.lava.nertc.sdk.NERtcUserLeaveExtraInfo;

public final class SinkUserLeaveEventTask implements Runnable {
    public final Object target;
    public final long longValue;
    public final int intValue;
    public final Object info;
    // Selects which sink event this task forwards.
    public final int mode;

    public SinkUserLeaveEventTask(NERtcCallbackEx target, String info, int intValue, long longValue) {
        this.mode = 0;
        this.target = target;
        this.info = info;
        this.intValue = intValue;
        this.longValue = longValue;
    }

    /**
     * In this constructor, mode 1 sends the event to the wrapper report and any value other than 0
     * or 1 sends it to the callback notice. Mode 0 would send the extra info to the String cast in
     * run(), which throws ClassCastException unless info is null.
     */
    public SinkUserLeaveEventTask(Object target, long longValue, int intValue, NERtcUserLeaveExtraInfo info, int mode) {
        this.mode = mode;
        this.target = target;
        this.longValue = longValue;
        this.intValue = intValue;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                NERtcSinkWrapper.notifyApiCallExecuted((NERtcCallbackEx) target, (String)info, intValue, longValue);
                break;
            case 1:
                NERtcSinkWrapper.reportUserLeave((NERtcSinkWrapper) target, longValue, intValue, (NERtcUserLeaveExtraInfo)info);
                break;
            // The fallback treats target as a plain NERtcCallback, so target must have been built
            // for this mode. A NERtcSinkWrapper target would fail this cast.
            default:
                NERtcSinkWrapper.notifyUserLeave((NERtcCallback) target, longValue, intValue, (NERtcUserLeaveExtraInfo)info);
                break;
        }
    }
}

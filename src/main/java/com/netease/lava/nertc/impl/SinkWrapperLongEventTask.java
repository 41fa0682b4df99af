/*
 * Bundles a NERtcSinkWrapper, a callback, an int and a long for a per-user audio volume or network
 * delay notification. Both static NERtcSinkWrapper handlers take the same four arguments in the
 * same order, so only the mode, fixed by which constructor was used, decides which one runs.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class SinkWrapperLongEventTask implements Runnable {
    public final NERtcSinkWrapper wrapper;
    public final int intValue;
    public final NERtcCallbackEx callback;
    public final long longValue;
    // Selects which sink event this task forwards.
    public final int mode;

    /**
     * This (wrapper, int, callback, long) order gives mode 0, the volume event. The constructor
     * below, with (wrapper, callback, long, int), gives mode 1, the delay event, so reordering the
     * arguments changes the event.
     */
    public SinkWrapperLongEventTask(NERtcSinkWrapper wrapper, int intValue, NERtcCallbackEx callback, long longValue) {
        this.mode = 0;
        this.wrapper = wrapper;
        this.intValue = intValue;
        this.callback = callback;
        this.longValue = longValue;
    }

    public SinkWrapperLongEventTask(NERtcSinkWrapper wrapper, NERtcCallbackEx callback, long longValue, int intValue) {
        this.mode = 1;
        this.wrapper = wrapper;
        this.callback = callback;
        this.longValue = longValue;
        this.intValue = intValue;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                NERtcSinkWrapper.notifyUserAudioVolume(wrapper, intValue, callback, longValue);
                break;
            // Only mode 1 reaches here, because both constructors fix mode at 0 or 1.
            default:
                NERtcSinkWrapper.notifyUserNetworkDelay(wrapper, intValue, callback, longValue);
                break;
        }
    }
}

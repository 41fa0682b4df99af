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
        // value, such as 9, 42 or -1, goes to notifyLocalAudioStateChanged. A new handler needs its
        // own case before default, or its mode will still land there.
        switch (mode) {
            case 0:
                NERtcSinkWrapper.notifyError(callback, intValue);
                break;
            case 1:
                NERtcSinkWrapper.notifyWarning(callback, intValue);
                break;
            case 2:
                NERtcSinkWrapper.notifyConnectionTypeChanged(callback, intValue);
                break;
            case 3:
                NERtcSinkWrapper.notifyAudioDeviceChanged(callback, intValue);
                break;
            case 4:
                NERtcSinkWrapper.notifyAudioEffectFinished(callback, intValue);
                break;
            case 5:
                NERtcSinkWrapper.notifyLocalAudioVolumeIndication(callback, intValue);
                break;
            case 6:
                NERtcSinkWrapper.notifyLastmileQuality(callback, intValue);
                break;
            case 7:
                NERtcSinkWrapper.notifyAudioMixingStateChanged(callback, intValue);
                break;
            case 8:
                NERtcSinkWrapper.notifyLocalVideoStateChanged(callback, intValue);
                break;
            default:
                NERtcSinkWrapper.notifyLocalAudioStateChanged(callback, intValue);
                break;
        }
    }
}

/*
 * Packages an int and a boolean with a callback so a device-state notification can run later as a
 * Runnable. run() passes the stored values to one static NERtcSinkWrapper method, chosen by mode.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class SinkBoolEventTask implements Runnable {
    public final NERtcCallbackEx callback;
    public final int intValue;
    public final boolean flag;
    // Selects which sink event this task forwards.
    public final int mode;

    /**
     * The argument order alone picks the event. This (int, boolean) constructor gives mode 0, the
     * audio device path, and the (boolean, int) constructor below gives mode 1, the video path.
     */
    public SinkBoolEventTask(NERtcCallbackEx callback, int intValue, boolean flag) {
        this.mode = 0;
        this.callback = callback;
        this.intValue = intValue;
        this.flag = flag;
    }

    public SinkBoolEventTask(NERtcCallbackEx callback, boolean flag, int intValue) {
        this.mode = 1;
        this.callback = callback;
        this.flag = flag;
        this.intValue = intValue;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                NERtcSinkWrapper.notifyAudioDeviceStateChanged(callback, intValue, flag);
                break;
            // Only mode 0 goes to audio, so mode 1 lands on the video handler.
            default:
                NERtcSinkWrapper.notifyVideoDeviceStateChanged(callback, intValue, flag);
                break;
        }
    }
}

/*
 * Defers an int-and-string notification. run() passes intValue and text to the local recorder
 * error handler for mode 0 and to the media relay receive handler for any other mode.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class SinkTextIntEventTask implements Runnable {
    // Selects which sink event this task forwards.
    public final int mode;
    public final NERtcCallbackEx callback;
    public final int intValue;
    public final String text;

    /**
     * Mode sits between intValue and text in the argument list, so swapping the two int arguments
     * sends the event to the wrong handler with no error.
     */
    public SinkTextIntEventTask(NERtcCallbackEx callback, int intValue, int mode, String text) {
        this.mode = mode;
        this.callback = callback;
        this.intValue = intValue;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                NERtcSinkWrapper.notifyLocalRecorderError(callback, intValue, text);
                break;
            default:
                NERtcSinkWrapper.notifyMediaRelayReceiveEvent(callback, intValue, text);
                break;
        }
    }
}

/*
 * Wraps a callback and a mode so that a connection, capture, recording or caption notification
 * with no arguments can run later as a Runnable. run() maps each mode from 0 to 15 to its own
 * handler and sends any other value to notifyAsrCaptionStopped. Only mode 0 calls the callback
 * directly, and the rest go through static NERtcSinkWrapper methods that take the callback.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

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
                // Unlike the other cases, this calls the callback with no wrapper method in
                // between, so callback must be non-null here or run() throws NullPointerException.
                callback.onReconnectingStart();
                break;
            case 1:
                NERtcSinkWrapper.notifyReconnectingSucceeded(callback);
                break;
            case 2:
                NERtcSinkWrapper.notifyConnectionLost(callback);
                break;
            case 3:
                NERtcSinkWrapper.notifyLocalAudioStarted(callback);
                break;
            case 4:
                NERtcSinkWrapper.notifyLocalAudioStopped(callback);
                break;
            case 5:
                NERtcSinkWrapper.notifyLocalVideoStarted(callback);
                break;
            case 6:
                NERtcSinkWrapper.notifyLocalVideoStopped(callback);
                break;
            case 7:
                NERtcSinkWrapper.notifyFirstLocalAudioFrameSent(callback);
                break;
            case 8:
                NERtcSinkWrapper.notifyFirstLocalVideoFrameSent(callback);
                break;
            case 9:
                NERtcSinkWrapper.notifyAudioMixingFinished(callback);
                break;
            case 10:
                NERtcSinkWrapper.notifyAudioRecordingFinished(callback);
                break;
            case 11:
                NERtcSinkWrapper.notifyScreenCaptureStarted(callback);
                break;
            case 12:
                NERtcSinkWrapper.notifyScreenCaptureStopped(callback);
                break;
            case 13:
                NERtcSinkWrapper.notifyCameraOpened(callback);
                break;
            case 14:
                NERtcSinkWrapper.notifyCameraClosed(callback);
                break;
            case 15:
                NERtcSinkWrapper.notifyAsrCaptionStarted(callback);
                break;
            // Mode 16 and any unlisted value, such as 20 or -1, land on the caption-stopped
            // handler. A new event needs its own case before default, or it will be reported as
            // caption stopped.
            default:
                NERtcSinkWrapper.notifyAsrCaptionStopped(callback);
                break;
        }
    }
}

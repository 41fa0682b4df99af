/*
 * Queues a string-bearing event as a Runnable. Added and updated live stream tasks go to static
 * NERtcSinkWrapper methods, and extension reports go to EventReporter.handleExtensionReport. Each
 * constructor fixes mode by its parameter types and order. The target and extra are kept as Object
 * and Serializable so that one class can hold either kind, and run() casts them back according to
 * mode.
 */
package com.netease.lava.nertc.impl;

import com.netease.nimlib.report.EventReporter;
import com.netease.nimlib.report.extension.ReportExtension;
import java.io.Serializable;

public final class SinkTextEventTask implements Runnable {
    public final Object wrapper;
    public final String text;
    public final int intValue;
    public final Serializable extra;
    // Selects which sink event this task forwards.
    public final int mode;

    /**
     * This (String, int, String) order gives mode 0, an added live stream task. The constructor
     * below, with (String, String, int), gives mode 1, an updated task.
     */
    public SinkTextEventTask(NERtcSinkWrapper wrapper, String text, int intValue, String extra) {
        this.mode = 0;
        this.wrapper = wrapper;
        this.text = text;
        this.intValue = intValue;
        this.extra = extra;
    }

    public SinkTextEventTask(NERtcSinkWrapper wrapper, String text, String extra, int intValue) {
        this.mode = 1;
        this.wrapper = wrapper;
        this.text = text;
        this.extra = extra;
        this.intValue = intValue;
    }

    /**
     * Mode 2 stores a ReportExtension in the Serializable field, which compiles only because
     * ReportExtension is assignable to Serializable. run() casts it back before handing it to the
     * reporter.
     */
    public SinkTextEventTask(EventReporter wrapper, int intValue, String text, ReportExtension extra) {
        this.mode = 2;
        this.wrapper = wrapper;
        this.intValue = intValue;
        this.text = text;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                NERtcSinkWrapper.reportLiveStreamTaskAdded((NERtcSinkWrapper) wrapper, text, intValue, (String)extra);
                break;
            case 1:
                NERtcSinkWrapper.reportLiveStreamTaskUpdated((NERtcSinkWrapper) wrapper, text, intValue, (String)extra);
                break;
            default:
                EventReporter.handleExtensionReport((EventReporter) wrapper, intValue, text, (ReportExtension) extra);
                break;
        }
    }
}

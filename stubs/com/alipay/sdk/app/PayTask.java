// Stand-in for the payment SDK's pay task (billing): no payment is made; an H5 payment ends
// cancelled unless a test's own call sets another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import app.interceptor.UrlInterceptor;
import app.result.H5Result;

public class PayTask {
    /** The payment SDK's status of a payment the user cancelled. */
    public static final String CANCELLED = "6001";

    private final Activity activity;
    private String answer = CANCELLED;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public static Activity a(PayTask task) {
        return task.activity;
    }

    /** For tests only: the status the next H5 payments end with. */
    public void setAnswer(String status) {
        answer = status;
    }

    public H5Result h5Pay(UrlInterceptor interceptor, String url, boolean inInterceptor) {
        H5Result result = new H5Result();
        result.status = answer;
        return result;
    }
}

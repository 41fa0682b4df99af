// Stand-in for the payment SDK's H5 payment result callback.
package com.alipay.sdk.app;

import app.result.H5Result;

public interface H5PayCallback {
    void onPayResult(H5Result result);
}

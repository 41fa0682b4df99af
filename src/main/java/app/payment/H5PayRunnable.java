/*
 * Runs one H5 payment on whichever thread executes it. It passes the URL, a UrlInterceptor built
 * for that URL and the inInterceptor flag to PayTask.h5Pay, logs the returned status, then hands
 * the whole result to the callback.
 */
package app.payment;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;

import app.interceptor.UrlInterceptor;
import app.result.H5Result;
import app.support.Base64Codec;

public final class H5PayRunnable implements Runnable {
  public final PayTask payTask;
  public final String url;
  public final boolean inInterceptor;
  public final H5PayCallback callback;

  public H5PayRunnable(
          PayTask payTask,
          String url,
          boolean inInterceptor,
          H5PayCallback callback) {
    this.payTask = payTask;
    this.url = url;
    this.inInterceptor = inInterceptor;
    this.callback = callback;
  }

  @Override
  public final void run() {
    H5Result result =
        payTask.h5Pay(
            new UrlInterceptor(PayTask.a(payTask), this.url, "payInterceptorWithUrl"),
            this.url,
            this.inInterceptor);
    Base64Codec.log("mspl", "inc finished: " + result.status);
    // The callback runs on this same thread, after the status is logged.
    this.callback.onPayResult(result);
  }
}

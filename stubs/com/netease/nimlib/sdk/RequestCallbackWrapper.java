// Stand-in for the IM SDK's one-method request callback (outside code): success comes as code 200.
package com.netease.nimlib.sdk;

public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {
  public static final int CODE_EXCEPTION = 1000;

  public abstract void onResult(int code, T result, Throwable exception);

  public void onSuccess(T result) {
    onResult(200, result, null);
  }

  public void onFailed(int code) {
    onResult(code, null, null);
  }

  public void onException(Throwable exception) {
    onResult(CODE_EXCEPTION, null, exception);
  }
}

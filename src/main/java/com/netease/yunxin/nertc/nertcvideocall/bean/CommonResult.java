/*
 * Immutable result holder whose code, message, optional exception and data are all fixed at
 * construction.
 */
package com.netease.yunxin.nertc.nertcvideocall.bean;

/**
 * A result with its code. Signalling results carry the IM SDK's code (200 for success); the call kit's own
 * results carry 0 for success, which toCallResult gives a signalling result.
 */
public class CommonResult<T> {
  public static final int SDK_SUCCESS = 200;
  public final int code;
  public final String msg;
  public final Throwable exception;
  public final T data;

  public CommonResult(int code, String msg) {
    // The two-argument form leaves exception and data null.
    this(code, msg, null, null);
  }

  public CommonResult(int code, String msg, Throwable exception, T data) {
    this.code = code;
    this.msg = msg;
    this.exception = exception;
    this.data = data;
  }

  public boolean isSuccessful() {
    // Checks only for 200. A result already passed through toCallResult has code 0, so it answers
    // false.
    return code == SDK_SUCCESS;
  }

  /** The same result with the SDK's success code turned into the call kit's 0. */
  public CommonResult<T> toCallResult() {
    // Code 200 becomes 0 and any other code stays, so 404 stays 404. Message, exception and data
    // carry over unchanged.
    return new CommonResult<>(isSuccessful() ? 0 : code, msg, exception, data);
  }

  @Override
  public String toString() {
    return "CommonResult{code=" + code + ", msg='" + msg + "', data=" + data + '}';
  }
}

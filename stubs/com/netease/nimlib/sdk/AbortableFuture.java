// Stand-in for the IM SDK's abortable pending result (outside code).
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {}

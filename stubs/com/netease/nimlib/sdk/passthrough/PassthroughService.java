// Stand-in for the IM SDK's passthrough proxy service (outside code): hands an HTTP request to a server behind IM.
package com.netease.nimlib.sdk.passthrough;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.passthrough.model.PassthroughProxyData;

public interface PassthroughService {
  InvocationFuture<PassthroughProxyData> httpProxy(PassthroughProxyData data);
}

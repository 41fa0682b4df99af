// Stand-in for the IM SDK's misc service (outside code): the SDK's file cache.
package com.netease.nimlib.sdk.misc;

import com.netease.nimlib.sdk.InvocationFuture;

public interface MiscService {
  InvocationFuture<Long> getSizeOfDirCache();

  InvocationFuture<Void> clearDirCache();
}

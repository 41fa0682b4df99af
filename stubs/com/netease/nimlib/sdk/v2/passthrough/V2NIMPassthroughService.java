// Stand-in for the IM SDK's passthrough service (outside code): listeners are kept by the SDK's notification center.
package com.netease.nimlib.sdk.v2.passthrough;

import com.netease.nimlib.v2.notification.PassthroughNotificationCenter;

public interface V2NIMPassthroughService {
  default void addPassthroughListener(V2NIMPassthroughListener listener) {
    PassthroughNotificationCenter.addPassthroughListener(listener);
  }

  default void removePassthroughListener(V2NIMPassthroughListener listener) {
    PassthroughNotificationCenter.removePassthroughListener(listener);
  }
}

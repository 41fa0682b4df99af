// Stand-in for the IM SDK's AI service (outside code): listeners are kept by the SDK's notification center.
package com.netease.nimlib.sdk.v2.ai;

import com.netease.nimlib.v2.notification.AINotificationCenter;

public interface V2NIMAIService {
  default void addAIListener(V2NIMAIListener listener) {
    AINotificationCenter.addAIListener(listener);
  }

  default void removeAIListener(V2NIMAIListener listener) {
    AINotificationCenter.removeAIListener(listener);
  }
}

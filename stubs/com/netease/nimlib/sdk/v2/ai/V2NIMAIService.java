// Stand-in for the IM SDK's AI service (outside code): listeners are kept by the SDK's notification center.
package com.netease.nimlib.sdk.v2.ai;

import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.ai.params.V2NIMProxyAIModelCallParams;
import com.netease.nimlib.v2.notification.AINotificationCenter;

public interface V2NIMAIService {
  /** Puts the question to the AI account; its answer comes to the AI listeners. */
  void proxyAIModelCall(V2NIMProxyAIModelCallParams params, V2NIMSuccessCallback<Void> success,
      V2NIMFailureCallback failure);

  default void addAIListener(V2NIMAIListener listener) {
    AINotificationCenter.addAIListener(listener);
  }

  default void removeAIListener(V2NIMAIListener listener) {
    AINotificationCenter.removeAIListener(listener);
  }
}

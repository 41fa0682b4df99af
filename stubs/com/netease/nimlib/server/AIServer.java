// Stand-in for the IM server's AI proxy (outside code): it keeps the questions put to the AI accounts; the
// answers come back through PushServer.aiReply, as the AI account (a test or the start) gives them.
package com.netease.nimlib.server;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.ai.V2NIMAIService;
import com.netease.nimlib.sdk.v2.ai.params.V2NIMProxyAIModelCallParams;
import java.util.ArrayList;
import java.util.List;

public final class AIServer implements V2NIMAIService {
  private static final AIServer INSTANCE = new AIServer();

  private final List<V2NIMProxyAIModelCallParams> requests = new ArrayList<>();

  public static AIServer get() {
    return INSTANCE;
  }

  @Override
  public synchronized void proxyAIModelCall(V2NIMProxyAIModelCallParams params,
      V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
    if (ImServer.get().currentAccount() == null) {
      failure.onFailure(new V2NIMError(ImServer.CODE_NOT_LOGGED_IN, "not logged in"));
      return;
    }
    // Unlike the SDK, no model is called: the question is only recorded and success is reported at
    // once.
    requests.add(params);
    success.onSuccess(null);
  }

  /** The questions asked so far, oldest first. */
  public synchronized List<V2NIMProxyAIModelCallParams> requests() {
    return new ArrayList<>(requests);
  }
}

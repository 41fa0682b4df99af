// Stand-in for the IM SDK's AI answer (outside code).
package com.netease.nimlib.sdk.v2.ai.result;

import com.netease.nimlib.sdk.v2.ai.params.V2NIMAIModelCallContent;

public class V2NIMAIModelCallResult {
  private final String accountId;
  private final String requestId;
  private final String text;

  public V2NIMAIModelCallResult(String accountId, String requestId, String text) {
    this.accountId = accountId;
    this.requestId = requestId;
    this.text = text;
  }

  public String getRequestId() {
    return requestId;
  }

  public V2NIMAIModelCallContent getContent() {
    return new V2NIMAIModelCallContent(text);
  }
}

// Stand-in for the IM SDK's AI model call request (outside code): the AI account asked, the request's id
// and the question.
package com.netease.nimlib.sdk.v2.ai.params;

public class V2NIMProxyAIModelCallParams {
  private final String accountId;
  private final String requestId;
  private final V2NIMAIModelCallContent content;

  public V2NIMProxyAIModelCallParams(String accountId, String requestId, V2NIMAIModelCallContent content) {
    this.accountId = accountId;
    this.requestId = requestId;
    this.content = content;
  }

  public String getAccountId() {
    return accountId;
  }

  public String getRequestId() {
    return requestId;
  }

  public V2NIMAIModelCallContent getContent() {
    return content;
  }
}

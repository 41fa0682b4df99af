// Stand-in for the IM SDK's streamed AI answer piece (outside code).
package com.netease.nimlib.sdk.v2.ai.result;

public class V2NIMAIModelStreamCallResult {
  private final String accountId;
  private final String requestId;
  private final String chunk;
  private final int index;

  public V2NIMAIModelStreamCallResult(String accountId, String requestId, String chunk, int index) {
    this.accountId = accountId;
    this.requestId = requestId;
    this.chunk = chunk;
    this.index = index;
  }

  public String getChunk() {
    return chunk;
  }
}

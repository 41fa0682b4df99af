// Stand-in for the IM SDK's AI model call content (outside code): a question or an answer.
package com.netease.nimlib.sdk.v2.ai.params;

public class V2NIMAIModelCallContent {
  private final String msg;

  public V2NIMAIModelCallContent(String msg) {
    this.msg = msg;
  }

  public String getMsg() {
    return msg;
  }
}

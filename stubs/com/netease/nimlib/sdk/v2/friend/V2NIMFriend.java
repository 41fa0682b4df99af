// Stand-in for the IM SDK's friend (outside code).
package com.netease.nimlib.sdk.v2.friend;

public class V2NIMFriend {
  private final String accountId;

  public V2NIMFriend(String accountId) {
    this.accountId = accountId;
  }

  public String getAccountId() {
    return accountId;
  }
}

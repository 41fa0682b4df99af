// Stand-in for the IM SDK's signalling AcceptInvite parameters (outside code).
package com.netease.nimlib.sdk.v2.avsignalling.params;

public class V2NIMSignallingAcceptInviteParams {
  public String channelId;
  public String inviterAccountId;
  public String requestId;
  public boolean offlineEnabled = true;
  public String serverExtension;

  public static class Builder {
    private final V2NIMSignallingAcceptInviteParams params = new V2NIMSignallingAcceptInviteParams();

    public Builder(String channelId, String inviterAccountId, String requestId) {
      params.channelId = channelId;
      params.inviterAccountId = inviterAccountId;
      params.requestId = requestId;
    }

    public Builder offlineEnabled(boolean offlineEnabled) {
      params.offlineEnabled = offlineEnabled;
      return this;
    }

    public Builder serverExtension(String serverExtension) {
      params.serverExtension = serverExtension;
      return this;
    }

    public V2NIMSignallingAcceptInviteParams build() {
      return params;
    }
  }
}

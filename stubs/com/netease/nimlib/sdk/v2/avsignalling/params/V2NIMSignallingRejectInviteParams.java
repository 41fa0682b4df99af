// Stand-in for the IM SDK's signalling RejectInvite parameters (outside code).
package com.netease.nimlib.sdk.v2.avsignalling.params;

public class V2NIMSignallingRejectInviteParams {
  public String channelId;
  public String inviterAccountId;
  public String requestId;
  public boolean offlineEnabled = true;
  public String serverExtension;

  public static class Builder {
    private final V2NIMSignallingRejectInviteParams params = new V2NIMSignallingRejectInviteParams();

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

    public V2NIMSignallingRejectInviteParams build() {
      return params;
    }
  }
}

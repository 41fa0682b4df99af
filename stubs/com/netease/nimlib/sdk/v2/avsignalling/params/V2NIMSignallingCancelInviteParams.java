// Stand-in for the IM SDK's signalling CancelInvite parameters (outside code).
package com.netease.nimlib.sdk.v2.avsignalling.params;

public class V2NIMSignallingCancelInviteParams {
  public String channelId;
  public String inviteeAccountId;
  public String requestId;
  public boolean offlineEnabled = true;
  public String serverExtension;

  public static class Builder {
    private final V2NIMSignallingCancelInviteParams params = new V2NIMSignallingCancelInviteParams();

    public Builder(String channelId, String inviteeAccountId, String requestId) {
      params.channelId = channelId;
      params.inviteeAccountId = inviteeAccountId;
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

    public V2NIMSignallingCancelInviteParams build() {
      return params;
    }
  }
}

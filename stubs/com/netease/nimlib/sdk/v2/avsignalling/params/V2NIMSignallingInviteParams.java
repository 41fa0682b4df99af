// Stand-in for the IM SDK's signalling invite parameters (outside code).
package com.netease.nimlib.sdk.v2.avsignalling.params;

public class V2NIMSignallingInviteParams {
  public String channelId;
  public String inviteeAccountId;
  public String requestId;
  public String serverExtension;
}

// Stand-in for the IM SDK's V2 failure callback (outside code).
package com.netease.nimlib.sdk.v2;

public interface V2NIMFailureCallback {
  void onFailure(V2NIMError error);
}

// Stand-in for the SDK's network check callback of the IM SDK (outside code): its callback type.
package com.netease.nimlib.network;

public interface d {
  void onNetworkCheckResult(boolean available);
}

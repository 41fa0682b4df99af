// Stand-in for the SDK's network broadcast receiver of the IM SDK (outside code): its callback type.
package com.netease.nimlib.network;

import com.netease.nimlib.network.b.c;

public class NetworkBroadcastReceiver {
  public interface a_2 {
    void onNetworkBroadcastCallback(c result);
  }
}

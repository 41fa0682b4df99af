// Stand-in for the push link's network listener of the IM SDK (outside code): its callback type.
package com.netease.nimlib.push.b;

public class a_2 {
  public interface a_3 {
    void onNetworkEvent(b_2.a_2 event);
  }
}

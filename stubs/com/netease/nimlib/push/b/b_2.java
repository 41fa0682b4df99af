// Stand-in for the push link's network state of the IM SDK (outside code): its event type.
package com.netease.nimlib.push.b;

public class b_2 {
  public static class a_2 {
  }
}

// Stand-in for a session lambda host of the IM SDK (outside code): a plain stand-in with no protocol layer; hands back the pair it is given.
package com.netease.nimlib.session.b;

import android.util.Pair;

public class d {
  public static Object f(d session, Pair<?, ?> pair) {
    return pair;
  }
}

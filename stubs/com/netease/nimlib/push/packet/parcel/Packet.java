// Stand-in for the IM protocol's packet properties (outside code): values kept by tag.
package com.netease.nimlib.push.packet.parcel;

import java.util.HashMap;
import java.util.Map;

public class Packet {
  private final Map<Integer, String> values = new HashMap<>();

  public Packet put(int tag, Object value) {
    values.put(tag, String.valueOf(value));
    return this;
  }

  public boolean has(int tag) {
    return values.containsKey(tag);
  }

  public String getString(int tag) {
    return values.get(tag);
  }

  /** An absent tag reads as 0. */
  public int getInteger(int tag) {
    return has(tag) ? Integer.parseInt(values.get(tag)) : 0;
  }

  public long getLong(int tag) {
    return has(tag) ? Long.parseLong(values.get(tag)) : 0;
  }
}

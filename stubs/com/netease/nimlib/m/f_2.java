// Stand-in for the SDK's transform step of the IM SDK (outside code): its function type.
package com.netease.nimlib.m;

public class f_2 {
  public interface b_2 {
    Object transform(Object value);
  }
}

// Stand-in for the UI kit's log parameter list (outside code).
package com.netease.yunxin.kit.alog;

public final class ParameterMap {
  private final StringBuilder value;

  public ParameterMap(String name) {
    value = new StringBuilder(name).append(':');
  }

  public ParameterMap append(String key, Object param) {
    value.append(' ').append(key).append('=').append(param);
    return this;
  }

  public String toValue() {
    return value.toString();
  }

  @Override
  public String toString() {
    return toValue();
  }
}

// Stand-in for the IM SDK's list checks (outside code).
package com.netease.nimlib.util;

import java.util.List;

public class EventHub {

  public static boolean isEmpty(List<?> list) {
    return list == null || list.isEmpty();
  }

  public static boolean isNotEmpty(List<?> list) {
    return !isEmpty(list);
  }
}

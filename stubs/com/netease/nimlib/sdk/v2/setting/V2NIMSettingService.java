// Stand-in for the IM SDK's setting service (outside code): listeners are kept by the SDK's notification center.
package com.netease.nimlib.sdk.v2.setting;

import com.netease.nimlib.v2.notification.SettingNotificationCenter;

public interface V2NIMSettingService {
  default void addSettingListener(V2NIMSettingListener listener) {
    SettingNotificationCenter.addSettingListener(listener);
  }

  default void removeSettingListener(V2NIMSettingListener listener) {
    SettingNotificationCenter.removeSettingListener(listener);
  }
}

// Stand-in for the contact kit's page callback (outside code).
package com.netease.yunxin.kit.contactkit.ui.interfaces;

public interface IContactCallback {
  void updateUnreadCount(int count);
}

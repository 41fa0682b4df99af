// Stand-in for the chat kit's input permission request (outside code).
package com.netease.yunxin.kit.chatkit.ui.view.input;

public interface IPermissionRequest {
  boolean requestPermission(String permission);
}

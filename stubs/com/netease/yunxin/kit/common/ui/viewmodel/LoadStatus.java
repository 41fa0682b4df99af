// Stand-in for the IM UI kit's load status (outside code).
package com.netease.yunxin.kit.common.ui.viewmodel;

public enum LoadStatus {
  Loading,
  Success,
  Error
}

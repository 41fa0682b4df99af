package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;

import java.util.List;

/**
 * Forwards a {@code V2NIMSuccessCallback} list result to the provider handler selected by the
 * {@code operation} code.
 */
public final class V2ListSuccessDispatcher implements V2NIMSuccessCallback {

  /**
   * No callback is held, and the handlers receive only the list.
   */
  public final int operation;

  public V2ListSuccessDispatcher(int operation) {
    this.operation = operation;
  }

  @Override
  public void onSuccess(Object data) {
    // The cast happens before the switch, so a non-List result throws for every code, while null
    // passes through.
    List list = (List) data;
    switch (operation) {
      case 0:
        V2MessageProvider.m0(list);
        return;
      case 1:
        V2MessageProvider.b(list);
        return;
      default:
        V2MessageProvider.C(list);
        return;
    }
  }
}

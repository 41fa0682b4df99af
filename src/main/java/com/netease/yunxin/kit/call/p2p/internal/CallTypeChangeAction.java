package com.netease.yunxin.kit.call.p2p.internal;

import com.netease.yunxin.kit.call.p2p.model.NECallEngineDelegate;
import com.netease.yunxin.kit.call.p2p.model.NECallTypeChangeInfo;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCCallingDelegate;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.IterateAction;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERTCInternalDelegateManager;

/**
 * Sends one call-type change to a delegate, with opType choosing which delegate interface the
 * delegate is cast to.
 */
public final class CallTypeChangeAction implements IterateAction {

  public final int opType;

  public final NECallTypeChangeInfo info;

  public CallTypeChangeAction(NECallTypeChangeInfo info, int opType) {
    this.opType = opType;
    this.info = info;
  }

  @Override
  public final void onAction(Object delegate) {
    // 0 expects an NECallEngineDelegate; any other value casts the delegate to
    // NERTCCallingDelegate.
    switch (opType) {
      case 0:
        NECallEngineDelegateMgr.notifyCallTypeChange(info, (NECallEngineDelegate) delegate);
        return;
      default:
        NERTCInternalDelegateManager.notifyCallTypeChange(info, (NERTCCallingDelegate) delegate);
        return;
    }
  }
}

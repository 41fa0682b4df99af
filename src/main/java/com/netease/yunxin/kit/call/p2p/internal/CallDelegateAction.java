package com.netease.yunxin.kit.call.p2p.internal;

import com.netease.yunxin.kit.call.p2p.model.NECallEngineDelegate;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCCallingDelegate;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.IterateAction;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERTCInternalDelegateManager;

/**
 * Sends one availability or mute notification to a delegate, where opType selects both the method
 * and the type that the delegate is cast to.
 */
public final class CallDelegateAction implements IterateAction {

  public final int opType;

  public final String accId;
  public final boolean enabled;

  public CallDelegateAction(int opType, String accId, boolean enabled) {
    this.opType = opType;
    this.accId = accId;
    this.enabled = enabled;
  }

  @Override
  public final void onAction(Object delegate) {
    // Types 0–2 expect an NECallEngineDelegate and 3–5 an NERTCCallingDelegate. Any other value,
    // including a negative one, reports audio availability, so the delegate must match the opType
    // or the cast throws.
    switch (opType) {
      case 0:
        NECallEngineDelegateMgr.notifyVideoAvailable(accId, enabled, (NECallEngineDelegate) delegate);
        return;
      case 1:
        NECallEngineDelegateMgr.notifyAudioMuted(accId, enabled, (NECallEngineDelegate) delegate);
        return;
      case 2:
        NECallEngineDelegateMgr.notifyVideoMuted(accId, enabled, (NECallEngineDelegate) delegate);
        return;
      case 3:
        NERTCInternalDelegateManager.notifyCameraAvailable(accId, enabled, (NERTCCallingDelegate) delegate);
        return;
      case 4:
        NERTCInternalDelegateManager.notifyAudioMuted(accId, enabled, (NERTCCallingDelegate) delegate);
        return;
      case 5:
        NERTCInternalDelegateManager.notifyVideoMuted(accId, enabled, (NERTCCallingDelegate) delegate);
        return;
      default:
        NERTCInternalDelegateManager.notifyAudioAvailable(accId, enabled, (NERTCCallingDelegate) delegate);
        return;
    }
  }
}

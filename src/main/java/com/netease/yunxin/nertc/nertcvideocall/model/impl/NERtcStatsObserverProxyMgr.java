/*
 * Singleton registry of network observers. addNetworkObserver and removeNetworkObserver pass to
 * addCallback and removeCallback, so null is ignored and duplicates are added only once.
 */
package com.netease.yunxin.nertc.nertcvideocall.model.impl;

/** The observers of the RTC channel's network quality. */
public final class NERtcStatsObserverProxyMgr extends NERtcProxyMgr<NERtcNetworkObserver> {
  private static final NERtcStatsObserverProxyMgr INSTANCE = new NERtcStatsObserverProxyMgr();

  public static NERtcStatsObserverProxyMgr getInstance() {
    return INSTANCE;
  }

  public void addNetworkObserver(NERtcNetworkObserver observer) {
    addCallback(observer);
  }

  public void removeNetworkObserver(NERtcNetworkObserver observer) {
    removeCallback(observer);
  }
}

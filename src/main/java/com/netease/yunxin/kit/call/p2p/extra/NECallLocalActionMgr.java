/*
 * Singleton that relays local action events, each made of a category, a type and a data object, to
 * the observers that its NERtcProxyMgr base iterates over, while itself implementing that observer
 * interface.
 */
package com.netease.yunxin.kit.call.p2p.extra;

import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERtcProxyMgr;

public class NECallLocalActionMgr extends NERtcProxyMgr<NECallLocalActionObserver>
    implements NECallLocalActionObserver {

  public static NECallLocalActionMgr getInstance() {
    return NECallLocalActionMgr.Holder.getInstance();
  }

  private NECallLocalActionMgr() {
    // Passes itself to the base class's initInnerCallback. The constructor is private, so only
    // Holder creates the instance.
    initInnerCallback(this);
  }

  @Override
  public void onLocalAction(final int category, final int type, final Object data) {
    // Hands iterateCallback a lambda that repeats the same category, type and data on each
    // observer it is given.
    iterateCallback(observer -> observer.onLocalAction(category, type, data));
  }

  public static final class Holder {

    private Holder() {
    }

    private static final NECallLocalActionMgr INSTANCE = new NECallLocalActionMgr();

    public static NECallLocalActionMgr getInstance() {
      return INSTANCE;
    }
  }
}

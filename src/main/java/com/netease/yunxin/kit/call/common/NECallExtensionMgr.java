/*
 * Holds the one CallExtension the call kit uses for the whole process. The shared instance starts
 * with an NERtcCallExtension, setCallExtension swaps in another implementation, and destroy puts a
 * fresh default back; each get and set is logged.
 */
package com.netease.yunxin.kit.call.common;

import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.alog.ParameterMap;
import com.netease.yunxin.nertc.nertcvideocall.model.CallExtension;
import com.netease.yunxin.nertc.nertcvideocall.model.NERtcCallExtension;

public final class NECallExtensionMgr {

  private static final String LOG_TAG = "NECallExtensionMgr";

  private CallExtension extension;

  private NECallExtensionMgr() {
    this.extension = new NERtcCallExtension();
  }

  /**
   * The instance is built the first time Holder is used, and the JVM runs that class
   * initialization only once.
   */
  public static final class Holder {
    private static final NECallExtensionMgr INSTANCE = new NECallExtensionMgr();

    public static NECallExtensionMgr getInstance() {
      return INSTANCE;
    }

    private Holder() {}
  }

  public static NECallExtensionMgr getInstance() {
    return Holder.getInstance();
  }

  /**
   * Resets rather than clearing, so a later getCallExtension returns a new default instead of the
   * replaced extension.
   */
  public void destroy() {
    this.extension = new NERtcCallExtension();
  }

  public CallExtension getCallExtension() {
    ALog.i(LOG_TAG, new ParameterMap("getCallExtension").toValue());
    return this.extension;
  }

  public void setCallExtension(CallExtension extension) {
    ALog.i(LOG_TAG, new ParameterMap("setCallExtension").append("extension", extension).toValue());
    this.extension = extension;
  }
}

/*
 * Declares the public API of the one-to-one call engine: setup and destroy, starting, accepting,
 * switching and hanging up calls, event delegates, call config, local audio and video control,
 * view binding, timeout and current call info. sharedInstance returns the single NECallEngineImpl
 * held by Holder, so every caller works against the same engine and its state. Call-flow methods
 * report back through an NEResultObserver wrapping a CommonResult, while the media and view
 * methods return an int directly.
 */
package com.netease.yunxin.kit.call.p2p;

import android.content.Context;

import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.kit.call.p2p.internal.NECallEngineImpl;
import com.netease.yunxin.kit.call.p2p.model.NECallConfig;
import com.netease.yunxin.kit.call.p2p.model.NECallEngineDelegate;
import com.netease.yunxin.kit.call.p2p.model.NECallInfo;
import com.netease.yunxin.kit.call.p2p.model.NERecordProvider;
import com.netease.yunxin.kit.call.p2p.model.NESetupConfig;
import com.netease.yunxin.kit.call.p2p.param.NECallParam;
import com.netease.yunxin.kit.call.p2p.param.NEHangupParam;
import com.netease.yunxin.kit.call.p2p.param.NESwitchParam;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;

public abstract class NECallEngine {

  /**
   * Synchronized static method. The instance itself is built once, when the JVM first initializes
   * Holder, and the same object comes back on every call.
   */
  public static synchronized NECallEngine sharedInstance() {
    return NECallEngine.Holder.getInstance();
  }

  public abstract void setup(Context context, NESetupConfig config);

  public abstract void destroy();

  public abstract void setCallRecordProvider(NERecordProvider recordProvider);

  public abstract void call(
      NECallParam param, NEResultObserver<CommonResult<NECallInfo>> observer);

  public abstract void accept(NEResultObserver<CommonResult<NECallInfo>> observer);

  public abstract void switchCallType(
      NESwitchParam param, NEResultObserver<CommonResult<Void>> observer);

  public abstract void hangup(
      NEHangupParam param, NEResultObserver<CommonResult<Void>> observer);

  public abstract void addCallDelegate(NECallEngineDelegate delegate);

  public abstract void removeCallDelegate(NECallEngineDelegate delegate);

  public abstract void setCallConfig(NECallConfig config);

  public abstract NECallConfig getCallConfig();

  public abstract int muteLocalAudio(boolean isMute);

  public abstract int muteLocalVideo(boolean isMute);

  public abstract int enableLocalVideo(boolean enable);

  public abstract int setupLocalView(NERtcVideoView localVideo);

  public abstract int setupRemoteView(NERtcVideoView remoteVideo);

  public abstract void switchCamera();

  public abstract void setTimeout(long timeoutMills);

  public abstract NECallInfo getCallInfo();

  /**
   * Static method that returns a fixed string built into this class and does not touch the engine
   * instance.
   */
  public static String getVersion() {
    return "3.5.0";
  }

  /**
   * 只做单例持有使用, 延迟加载
   */
  public static final class Holder {

    private Holder() {
    }

    /**
     * If the NECallEngineImpl constructor throws here, the error surfaces as
     * ExceptionInInitializerError, and every later lookup through Holder fails as well.
     */
    private static final NECallEngine INSTANCE = new NECallEngineImpl();

    public static NECallEngine getInstance() {
      return INSTANCE;
    }
  }
}

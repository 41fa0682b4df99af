/*
 * Runs a one-second-tick countdown for a call and passes each tick, tagged with the callId, and
 * the finish to a TimerNotify. start and cancel only post work to the main looper. All changes to
 * countDownTimer and isRunning therefore happen on the main thread, in the order the calls were
 * made. While a countdown runs, a further start is ignored; cancel stops and drops it.
 */
package com.netease.yunxin.kit.call.common;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.alog.ParameterMap;

public class NECountDownTimer {

  private static final String TAG = "NECountDownTimer";

  private CountDownTimer countDownTimer;

  /**
   * Static, so every timer instance queues its work on the same main-thread handler.
   */
  private final static Handler handler = new Handler(Looper.getMainLooper());

  private boolean isRunning = false;

  public void start(String callId, long millisInFuture, TimerNotify notify) {
    ALog.d(TAG,
        new ParameterMap("start").append("isRunning", isRunning).append("countDownTimer", countDownTimer)
            .append("callId", callId).append("millisInFuture", millisInFuture).append("notify", notify)
            .toValue());
    // start returns before the timer exists. A cancel issued right after start is queued behind it
    // and still stops it.
    handler.post(() -> startTimer(millisInFuture, notify, callId));
  }

  public void cancel() {
    ALog.d(TAG,
        new ParameterMap("cancel").append("isRunning", isRunning).append("countDownTimer", countDownTimer)
            .toValue());
    handler.post(() -> cancelTimer());
  }

  private void cancelTimer() {
    if (!isRunning) {
      return;
    }
    isRunning = false;
    if (countDownTimer != null) {
      countDownTimer.cancel();
      ALog.d(TAG, "cancel");
    }
    countDownTimer = null;
  }

  private void startTimer(long millisInFuture, TimerNotify notify, String callId) {
    // A second start while running keeps the first callId, duration and notify. To restart, call
    // cancel and then start; both are posted in that order.
    if (isRunning) {
      return;
    }
    // A leftover timer here is one that already finished, because onFinish clears isRunning but
    // keeps the reference.
    if (countDownTimer != null) {
      countDownTimer.cancel();
      ALog.d(TAG, "cancel before start.");
    }
    // For example, 30000 ms with a 1000 ms interval gives ticks about once a second as
    // millisUntilFinished counts down from about 30000, then one onFinish.
    countDownTimer = new CountDownTimer(millisInFuture, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        ALog.d(TAG, "onTick " + millisUntilFinished);
        NECountDownTimer.this.isRunning = true;
        if (notify != null) {
          notify.onTick(callId, millisUntilFinished);
        }
      }

      @Override
      public void onFinish() {
        ALog.d(TAG, "onFinish");
        // Clearing the flag here lets the next start be accepted without a cancel.
        NECountDownTimer.this.isRunning = false;
        if (notify != null) {
          notify.onFinish();
        }
      }
    };
    countDownTimer.start();
    ALog.d(TAG, "start");
    isRunning = true;
  }

  public interface TimerNotify {
    void onFinish();

    void onTick(String callId, long millisUntilFinished);
  }
}

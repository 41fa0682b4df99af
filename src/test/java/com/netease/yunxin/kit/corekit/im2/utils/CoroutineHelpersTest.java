/*
 * Checks three helpers that connect SDK and coroutine code to plain callbacks: CoroutineUtils.run,
 * which does work off the main thread and hands the result back to it;
 * V2ProviderExtends.toFetchCallback, which adapts an SDK future; and toDispatchInformV2, which
 * turns a ResultInfo into success or error calls. Every test reports through the same
 * FetchCallback, which appends what it hears to heard. Each assertion therefore compares the exact
 * order and text of every success value and every "code message" error.
 */
package com.netease.yunxin.kit.corekit.im2.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;
import com.netease.yunxin.kit.corekit.model.ErrorMsg;
import com.netease.yunxin.kit.corekit.model.ResultInfo;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoroutineHelpersTest {
  /**
   * JUnit builds a new test instance for each test method, so this list starts empty in every
   * test.
   */
  private final List<Object> heard = new ArrayList<>();
  private final FetchCallback<Object> callback = new FetchCallback<Object>() {
    @Override
    public void onSuccess(Object param) {
      heard.add(param);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
      // An error is recorded as the code, a space, then the message, so an empty message leaves a
      // trailing space, as in "500 ".
      heard.add(errorCode + " " + errorMsg);
    }
  };

  @Test
  public void runWorksOffTheMainThreadAndHandsTheResultToIt() throws InterruptedException {
    // An array is used so the anonymous callback can write to it; slot 0 receives the runIO thread
    // and slot 1 the runMain thread.
    Thread[] threads = new Thread[2];
    CoroutineUtils.run(new CoroutineUtils.CoroutineCallback<String>() {
      @Override
      public String runIO() {
        threads[0] = Thread.currentThread();
        return "loaded";
      }

      @Override
      public void runMain(String data) {
        threads[1] = Thread.currentThread();
        heard.add(data);
      }
    });
    // runMain is posted to the paused main looper and runs only when the test idles it. This loop
    // therefore idles the looper after each 10 ms sleep, for at most 500 rounds (about 5 s), until
    // the result arrives.
    for (int i = 0; i < 500 && heard.isEmpty(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }

    assertEquals(List.of("loaded"), heard);
    assertNotSame(Looper.getMainLooper().getThread(), threads[0]);
    assertSame(Looper.getMainLooper().getThread(), threads[1]);
  }

  @Test
  public void toFetchCallbackHearsTheSdkFuture() {
    // Each future calls the callback it is given at once, so every helper call below has finished
    // before the assertion runs.
    AbortableFuture<Integer> uploaded = done -> done.onSuccess(7);
    InvocationFuture<Object> refused = done -> done.onFailed(414);
    InvocationFuture<Object> broken = done -> done.onException(new IllegalStateException("gone"));

    V2ProviderExtends.toFetchCallback(uploaded, size -> "size " + size, callback);
    V2ProviderExtends.toFetchCallback(refused, callback);
    V2ProviderExtends.toFetchCallback(broken, callback);

    // The expected entries are the mapped success, the failure code with the text "failed", and -1
    // with the exception's message.
    assertEquals(List.of("size 7", "414 failed", "-1 gone"), heard);
  }

  @Test
  public void toDispatchInformV2ConvertsSuccessAndReportsFailures() throws InterruptedException {
    // The four cases are a success, a failure carrying a code only, a failure carrying an
    // exception, and a failure with no ErrorMsg at all.
    List<ResultInfo<Integer>> results = List.of(new ResultInfo<>(2, true, null),
        new ResultInfo<>(null, false, new ErrorMsg(500, null)),
        new ResultInfo<>(null, false, new ErrorMsg(500, new RuntimeException("lost"))),
        new ResultInfo<>(null, false, null));
    for (ResultInfo<Integer> result : results) {
      // With the unconfined dispatcher on both sides, the suspend call runs on the test thread,
      // and runBlocking returns only after the callback has been told.
      BuildersKt.runBlocking(Dispatchers.getUnconfined(), (scope, continuation) ->
          V2ProviderExtends.toDispatchInformV2(result, callback, Dispatchers.getUnconfined(),
              Dispatchers.getUnconfined(), (value, c) -> "x" + value, continuation));
    }

    // Per the expectations, a present exception replaces the code with -1 and supplies the
    // message. A missing ErrorMsg gives -1 with an empty message.
    assertEquals(List.of("x2", "500 ", "-1 lost", "-1 "), heard);
  }
}

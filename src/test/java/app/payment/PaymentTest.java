package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.result.H5Result;

import com.alipay.sdk.app.PayTask;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

  @Test
  public void h5PaymentResultReachesTheCallbackUnpaid() {
    Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    List<H5Result> results = new ArrayList<>();
    new H5PayRunnable(new PayTask(activity), "https://pay.example/order/1", false, results::add).run();
    assertEquals(1, results.size());
    assertEquals(PayTask.CANCELLED, results.get(0).status);
  }

  @Test
  public void finisherClosesTheActivity() {
    Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    new ActivityFinisher(activity, 1).run();
    assertTrue(activity.isFinishing());
  }
}

/*
 * Drives the welcome, report and VIP purchase screens against an AppServer started before each
 * test, whose smsCodes, reports and orders collections record what the screens sent. signIn is the
 * shared path: it types a mobile number, requests a code, reads it back from server.smsCodes,
 * submits it and waits for the welcome screen to finish. Server replies arrive asynchronously, so
 * await alternates idling the main looper with short sleeps until a condition holds.
 */
package com.netease.yunxin.app.im.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appserver.AppServer;

import com.netease.nimlib.server.ImServer;
import com.netease.yunxin.app.im.R;
import com.netease.yunxin.app.im.main.MainActivity;
import com.netease.yunxin.app.im.main.ReportActivity;
import com.netease.yunxin.app.im.main.StartBuyVipActivity;
import com.netease.yunxin.app.im.utils.Constant;
import com.netease.yunxin.kit.corekit.im2.IMKitClient;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginAndServerTest {
  /**
   * Started afresh in setUp, so each test reads only its own codes, reports and orders.
   */
  private AppServer server;

  @Before
  public void setUp() throws Exception {
    server = AppServer.start();
  }

  /**
   * Polls up to 500 times with a 10 ms sleep, about 5 seconds, idling the main looper so posted
   * callbacks run; the last idle and assert make a condition that never held fail the test.
   */
  static void await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(10);
    }
    ShadowLooper.idleMainLooper();
    assertTrue(condition.getAsBoolean());
  }

  private static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  /** Signs in through the welcome screen with the SMS code the server sends; returns the account. */
  private WelcomeActivity signIn(String mobile) throws Exception {
    WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
    type(activity, R.id.et_mobile, mobile);
    activity.findViewById(R.id.tv_getSMS).performClick();
    // The code is only known once the server records it under this number, so the code field can't
    // be filled earlier.
    await(() -> server.smsCodes.containsKey(mobile));
    type(activity, R.id.et_smscode, server.smsCodes.get(mobile));
    activity.findViewById(R.id.tv_loginsubmit).performClick();
    // The welcome screen finishes itself after a good login, so the account and preferences are
    // ready once this returns.
    await(activity::isFinishing);
    return activity;
  }

  @Test
  public void logsInWithMobileAndSmsCode() throws Exception {
    // The account is the mobile number prefixed with "u", as both asserts below show.
    WelcomeActivity activity = signIn("13800000001");
    assertEquals(MainActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertEquals("u13800000001", IMKitClient.account());
    assertEquals("u13800000001", PreferenceManager.getDefaultSharedPreferences(activity)
        .getString(Constant.account, null));
  }

  @Test
  public void refusesAnEmptyCodeOrAWrongOne() throws Exception {
    WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
    type(activity, R.id.et_mobile, "13800000002");
    // An empty code is refused on the device, so one idle shows the toast.
    activity.findViewById(R.id.tv_loginsubmit).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

    type(activity, R.id.et_smscode, "000000");
    activity.findViewById(R.id.tv_loginsubmit).performClick();
    // A wrong code needs the server's reply before its toast appears, and no next screen may
    // start.
    await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void logsInAgainFromSavedPreferences() throws Exception {
    signIn("13800000003");
    // The saved account lets a fresh welcome screen finish at once and open MainActivity.
    WelcomeActivity again = Robolectric.setupActivity(WelcomeActivity.class);
    assertTrue(again.isFinishing());
    assertEquals(MainActivity.class.getName(),
        shadowOf(again).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void reportsAUser() throws Exception {
    signIn("13800000004");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
        .putExtra("userId", "u2").putExtra("userName", "bob");
    ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
    ((android.widget.CheckBox) activity.findViewById(R.id.cb3)).setChecked(true);
    type(activity, R.id.edReportText, "too short");
    // Checks run in order: too little text is refused first, then a short contact number, and only
    // then is the report sent.
    activity.findViewById(R.id.tv_submit).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("举报内容太少了.", ShadowToast.getTextOfLatestToast());
    type(activity, R.id.edReportText, "this user keeps sending spam links");
    type(activity, R.id.edReportTel, "123");
    activity.findViewById(R.id.tv_submit).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("您的联系方式太短了.", ShadowToast.getTextOfLatestToast());
    type(activity, R.id.edReportTel, "13900000000");
    activity.findViewById(R.id.tv_submit).performClick();
    await(activity::isFinishing);
    assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    // The newest report is last; its type ends in a comma after the one checked box.
    java.util.Map<String, String> report = server.reports.get(server.reports.size() - 1);
    assertEquals("诈骗,", report.get("reportType"));
    assertEquals("u13800000004", report.get("myUserId"));
  }

  @Test
  public void buysVipUpToTheUnpaidOrder() throws Exception {
    signIn("13800001234");
    StartBuyVipActivity activity = Robolectric.setupActivity(StartBuyVipActivity.class);
    // The name ends in 1234, as does the mobile number signed in with.
    assertEquals("用户1234", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
    RecyclerView plans = activity.findViewById(R.id.rc_vip);
    await(() -> plans.getAdapter().getItemCount() == 3);
    TextView total = activity.findViewById(R.id.totol_money);
    assertEquals("25", total.getText().toString());
    // Measuring and laying out creates the view holders; without it
    // findViewHolderForAdapterPosition returns null.
    plans.measure(0, 0);
    plans.layout(0, 0, 1000, 400);
    // Choosing the third plan changes the total from 25 to 198 with a reduction of 162.
    plans.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.vip1).performClick();
    assertEquals("198", total.getText().toString());
    assertEquals("已减162", ((TextView) activity.findViewById(R.id.totol_rec)).getText().toString());

    int orders = server.orders.size();
    activity.findViewById(R.id.tv_pay_submit).performClick();
    // The order is created on the server before payment fails on the device, so it has vipid 3 and
    // paid still false.
    await(() -> "您手机尚未安装微信，支付失败".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(orders + 1, server.orders.size());
    assertEquals("3", server.orders.get(orders).get("vipid"));
    assertEquals("false", server.orders.get(orders).get("paid"));
  }
}

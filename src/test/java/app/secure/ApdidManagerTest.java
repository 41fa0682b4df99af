/*
 * Exercises ApdidManager's static preference helpers, encrypted string storage, network type
 * lookup, device report, log upload and network callback registration under Robolectric. setUp
 * installs an in-memory DeviceReportServer into the static reportBridge, so report and log calls
 * land in the server's devices map and logs list, where the tests inspect them.
 */
package app.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Base64;

import app.core.Strings;
import app.model.ApdidInput;
import app.model.ApdidResult;
import app.report.ReportBridge;

import com.alipay.tscenter.server.DeviceReportServer;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ApdidManagerTest {
  private Application context;
  /**
   * Serves as both report services; its devices map and logs list record what ApdidManager sent.
   */
  private DeviceReportServer server;

  @Before
  public void setUp() {
    context = RuntimeEnvironment.getApplication();
    server = new DeviceReportServer();
    // reportBridge is static, so each test gets a fresh bridge wired to a fresh server and sees
    // nothing recorded by an earlier test.
    ApdidManager.reportBridge = new ReportBridge();
    ApdidManager.reportBridge.dataReportService = server;
    ApdidManager.reportBridge.bugTrackService = server;
  }

  @Test
  public void typedPreferencesReadBackWithDefaults() {
    SharedPreferences.Editor editor = ApdidManager.openEditor(context, "open_common");
    ApdidManager.putInt(editor, "n", 7);
    ApdidManager.putBoolean(editor, "b", false);
    ApdidManager.putString(editor, "s", "kept");
    // Writing an empty string does not replace the earlier value: the getString check below still
    // reads "kept".
    ApdidManager.putString(editor, "s", "");
    ApdidManager.commitEditor(editor);
    assertEquals(7, ApdidManager.getInt(context, "n", 1));
    assertFalse(ApdidManager.getBoolean(context, "b", true));
    // "n" holds an int, so reading it as a long yields the default 9 rather than 7.
    assertEquals(9L, ApdidManager.getLong(context, "n", 9L));
    assertEquals("kept", ApdidManager.getString(context, "open_common", "s"));
    assertEquals("", ApdidManager.getString(context, "open_common", "none"));
    // A null context yields null, while a missing key in an existing file yields "" as the line
    // above shows.
    assertNull(ApdidManager.getString(null, "open_common", "s"));
    // An empty preferences file name gives no editor at all.
    assertNull(ApdidManager.openEditor(context, ""));
  }

  @Test
  public void encryptedPreferencesAreStoredAsHexAndReadBack() {
    ApdidManager.putEncryptedString(context, "enc", "k", "secret value");
    String stored = context.getSharedPreferences("enc", 0).getString("k", null);
    // The 12-character value is stored as exactly 32 lowercase hex digits, that is 16 bytes, never
    // as the plain text; the stored string doubles as the failure message.
    assertTrue(stored, stored.matches("[0-9a-f]{32}"));
    assertEquals("secret value", ApdidManager.getEncryptedString(context, "enc", "k"));

    ApdidManager.putEncryptedStringCompat(context, "enc", "c", "other");
    // The compat pair round-trips its own value under a separate key in the same file.
    assertNotEquals(stored, context.getSharedPreferences("enc", 0).getString("c", null));
    assertEquals("other", ApdidManager.getEncryptedStringCompat(context, "enc", "c"));
    // Data stored under the other seed doesn't decrypt, and a missing key reads as "".
    assertEquals("", ApdidManager.getEncryptedString(context, "enc", "c"));
    assertEquals("", ApdidManager.getEncryptedString(context, "enc", "missing"));
  }

  @Test
  public void networkTypeFromTheActiveNetwork() {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // The expected codes are 14 for an active LTE mobile network, 1 for Wi-Fi and 16 when there is
    // no active network.
    shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
    assertEquals(14, ApdidManager.getNetworkType(context));
    shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    assertEquals(1, ApdidManager.getNetworkType(context));
    shadowOf(manager).setActiveNetworkInfo(null);
    assertEquals(16, ApdidManager.getNetworkType(context));
  }

  @Test
  public void deviceReportGetsAnApdidAndKeepsItWithItsToken() throws Exception {
    ApdidInput input = new ApdidInput();
    input.apdid = "";
    input.deviceData = new HashMap<String, String>();
    // An empty apdid asks the server for a new one, and the server files the device data under the
    // apdid it hands back.
    ApdidResult first = ApdidManager.getInstance().reportData(input);
    assertTrue(first.success);
    assertEquals(input.deviceData, server.devices.get(first.apdid));

    input.apdid = first.apdid;
    input.apdidToken = first.apdidToken;
    // Sending back the apdid with its token keeps the apdid and rotates the token.
    ApdidResult second = ApdidManager.getInstance().reportData(input);
    assertEquals(first.apdid, second.apdid);
    assertNotEquals(first.apdidToken, second.apdidToken);

    // input still carries the first token, which the second call replaced, so the server refuses
    // it.
    ApdidResult refused = ApdidManager.getInstance().reportData(input);
    assertFalse(refused.success);
    assertEquals("TOKEN_MISMATCH", refused.resultCode);

    // Without a report service there is no result, not the previous call's.
    ApdidManager.reportBridge.dataReportService = null;
    assertNull(ApdidManager.getInstance().reportData(input));
  }

  @Test
  public void logUploadReachesTheCollector() throws Exception {
    assertTrue(ApdidManager.getInstance().logCollectSuccess("crash at start"));
    // The collector keeps the message Base64-encoded; flag 0 decodes it with default options
    // before the text is compared.
    assertEquals(Strings.bytesToString(Base64.decode(server.logs.get(0), 0)), "crash at start");
    // A blank message reports failure and uploads nothing, so the log count stays at one.
    assertFalse(ApdidManager.getInstance().logCollectSuccess(" "));
    assertEquals(1, server.logs.size());
  }

  @Test
  public void networkCallbackIsRegisteredOnceWithThePermission() {
    // The static field is shared by every ApdidManager instance, so it is cleared for the count
    // below to start from this test.
    ApdidManager.connectivityManager = null;
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    String permission = Strings.decode("AYW5kcm9pZC5wZXJtaXNzaW9uLkFDQ0VTU19ORVRXT1JLX1NUQVRF");
    // The permission is denied, then granted, under the name Strings.decode returns; while it is
    // denied no callback is registered.
    shadowOf(context).denyPermissions(permission);
    new ApdidManager(0).registerNetworkCallback(context);
    assertEquals(0, shadowOf(manager).getNetworkCallbacks().size());

    shadowOf(context).grantPermissions(permission);
    new ApdidManager(0).registerNetworkCallback(context);
    // A second instance registering again adds nothing: exactly one callback exists.
    new ApdidManager(0).registerNetworkCallback(context);
    assertEquals(1, shadowOf(manager).getNetworkCallbacks().size());
  }
}

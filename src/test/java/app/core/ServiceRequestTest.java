/*
 * Drives request sending, request statistics, error mapping, log upload, network change handling,
 * logo download and custom style fetching against a MapServer started for each test. setUp sets
 * the three AppInfo consent fields to 3; the logo test later sets agreeState to 2, and no download
 * happens. Uploads arrive on another thread, so awaitUpload polls the server's recorded posts
 * instead of reading them once.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.auth.AppInfo;
import app.secure.ApdidManager;

import com.amap.api.server.MapServer;

import connectivity.ConnectivityMonitor;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceRequestTest {
  private MapServer server;
  private Context context;

  /** A request with a first-attempt address, as the SDK's own requests give. */
  static final class TwoHostRequest extends RequestParams {
    /**
     * getFallbackUrl returns the address used for the first attempt, and url is the one tried
     * after degrading.
     */
    final String fallback;

    TwoHostRequest(String url, String fallback) {
      super(0);
      this.url = url;
      this.fallback = fallback;
    }

    @Override
    public String getFallbackUrl() {
      return fallback;
    }
  }


  @Before
  public void setUp() throws Exception {
    server = MapServer.start();
    context = RuntimeEnvironment.getApplication();
    AppInfo.showState = 3;
    AppInfo.privacyInfo = 3;
    AppInfo.agreeState = 3;
  }

  /**
   * Polls up to 100 times at 50 ms, about five seconds in all, copying the post list on each pass
   * while uploads may still add to it; it returns the first body that contains part, or null.
   */
  private String awaitUpload(String part) throws Exception {
    for (int i = 0; i < 100; i++) {
      for (byte[] body : new ArrayList<>(server.posts.getOrDefault(UploadTask.LOG_HOST + "/log/upload", new ArrayList<>()))) {
        if (new String(body, "UTF-8").contains(part)) {
          return new String(body, "UTF-8");
        }
      }
      Thread.sleep(50);
    }
    return null;
  }

  @Test
  public void sendDegradesAfterAnEmptyOrFailedFirstAttempt() throws Exception {
    // data.example/v1 serves "ok", while first.example/empty serves an empty body.
    server.putFile("data.example/v1", "ok".getBytes(), null);
    server.putFile("first.example/empty", new byte[0], null);

    // An empty first response gives DEGRADE_ONLY, and the data comes from url.
    TwoHostRequest empty = new TwoHostRequest("http://data.example/v1", "http://first.example/empty");
    assertEquals("ok", new String(ApdidManager.sendRequest(empty).data));
    assertEquals(DegradeStrategy.DEGRADE_ONLY, empty.degradeStrategy);

    // A missing first address gives DEGRADE_BYERROR, after which the first attempt's timeout is
    // maxFirstTimeout.
    TwoHostRequest failed = new TwoHostRequest("http://data.example/v1", "http://first.example/missing");
    assertEquals("ok", new String(ApdidManager.sendRequest(failed).data));
    assertEquals(DegradeStrategy.DEGRADE_BYERROR, failed.degradeStrategy);
    assertEquals(RequestConfig.maxFirstTimeout, ApdidManager.getTimeout(failed, true));

    TwoHostRequest single = new TwoHostRequest("http://data.example/v1", "http://first.example/missing");
    // SINGLE mode never degrades, so the 404 from the first address comes out as a
    // RequestException.
    single.mode = RequestMode.SINGLE;
    try {
      ApdidManager.sendRequest(single);
      fail();
    } catch (RequestException expected) {
      assertEquals(404, expected.errorCode);
      assertEquals(DegradeStrategy.NEVER_GRADE, single.degradeStrategy);
    }
  }

  @Test
  public void requestStatisticsAreKeptAndReported() throws Exception {
    // Both static contexts are set before sending, so the statistics can be kept and reported.
    SdkContext.context = context;
    RequestStats.context = context;
    server.putFile("stats.example/ok", "1234".getBytes(), null);
    ApdidManager.sendRequest(new TwoHostRequest("http://stats.example/ok", null));
    try {
      ApdidManager.sendRequest(new TwoHostRequest("http://stats.example/none", null));
      fail();
    } catch (RequestException expected) {
      assertEquals(404, expected.errorCode);
    }
    // The successful URL's counters read {1, 1, 0, 1}. The failure is kept as a RequestInfo with
    // code 404 and path /none, whose key is 32 characters long.
    assertArrayEquals(new int[] {1, 1, 0, 1}, RequestStats.urlCounts.get("http://stats.example/ok"));
    RequestInfo error = RequestStats.errors.get(RequestStats.errors.size() - 1);
    assertEquals(404, error.errorcode);
    assertEquals("/none", error.path);
    assertEquals(32, error.computeKey().length());

    // The statistics reach the log host through a background upload, as a body whose type is O008.
    String log = awaitUpload("stats.example");
    assertTrue(log, log.startsWith("{\"type\":\"O008\""));
  }

  @Test
  public void serviceErrorCodesBecomeApiExceptions() throws Exception {
    // Codes 0 and 10000 pass. 10001 maps to a fixed message for that code, while a code with no
    // entry, such as 40000, keeps the server's own text.
    NetworkHelper.throwIfError(0, "x");
    NetworkHelper.throwIfError(10000, "x");
    try {
      NetworkHelper.throwIfError(10001, "x");
      fail();
    } catch (ApiException expected) {
      assertEquals("用户key不正确或过期", expected.getMessage());
    }
    try {
      NetworkHelper.throwIfError(40000, "server said no");
      fail();
    } catch (ApiException expected) {
      assertEquals("server said no", expected.getMessage());
    }
  }

  @Test
  public void logsAreWrittenThenUploadedWithThePendingOnes() throws Exception {
    // uploadBytes first writes the bytes to the cache dir. collectAndUpload then sends the given
    // items plus the Base64 of the cached "x", and deletes the cached file.
    NetworkHelper.uploadBytes(context, "x".getBytes());
    assertEquals(1, CacheStore().dir.listFiles().length);
    NetworkHelper.collectAndUpload(context, new ArrayList<>(Arrays.asList("y")));
    assertEquals("[\"y\",\"eA==\\n\"]", awaitUpload("[\"y\""));
    assertEquals(0, CacheStore().dir.listFiles().length);
  }

  private static CacheSettings CacheStore() {
    return app.cache.CacheStore.getSettings();
  }

  @Test
  public void networkChangesResetCachesAndReachTheMonitor() {
    // Losing the network resets the cached network type to -1 and marks it as not loaded.
    SystemInfo.cachedNetworkType = 1;
    SystemInfo.networkTypeLoaded = true;
    new NetworkStateCallback(0, null).onLost(null);
    assertEquals(-1, SystemInfo.cachedNetworkType);
    assertFalse(SystemInfo.networkTypeLoaded);

    ConnectivityMonitor monitor = new ConnectivityMonitor();
    List<Boolean> heard = new ArrayList<>();
    monitor.listener = (com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener) heard::add;
    // Two onAvailable calls report true only once, and onLost reports false; delivery is posted to
    // the main looper, hence the idle().
    NetworkStateCallback callback = new NetworkStateCallback(2, monitor);
    callback.onAvailable(null);
    callback.onAvailable(null);
    callback.onLost(null);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList(true, false), heard);

    // With no active network, the first broadcast turns the forced connected state to false and
    // reports it, and the second sees no change and reports nothing.
    shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    monitor.connected = true;
    monitor.context = context;
    new EventReceiver(1, monitor).onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    new EventReceiver(1, monitor).onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    assertEquals(Arrays.asList(true, false, false), heard);
  }

  @Test
  public void logosDownloadWhenTheirHashMatches() throws Exception {
    byte[] day = "day-logo".getBytes();
    server.putFile("logo.example/day.png", day, null);
    server.putFile("logo.example/night.png", "night-logo".getBytes(), null);
    // The day hash matches the served bytes and the night one does not, so only day.png is saved,
    // only md5_day is stored, and the engine receives the day logo key.
    String dayMd5 = Strings.bytesToHex(MessageDigest.getInstance("MD5").digest(day));
    MapDelegate engine = new MapDelegate();
    MapHolder holder = new MapHolder();
    holder.context = context;
    holder.engineRef = new WeakReference<>(engine);

    new LogoUpdateTask(holder, "day.png", "http://logo.example/day.png", true, dayMd5,
        "night.png", "http://logo.example/night.png", "00000000000000000000000000000000").doWork();

    assertArrayEquals(day, Files.readAllBytes(new File(context.getFilesDir(), "day.png").toPath()));
    assertFalse(new File(context.getFilesDir(), "night.png").exists());
    assertEquals(dayMd5, context.getSharedPreferences("amap_web_logo", 0).getString("md5_day", null));
    assertNull(context.getSharedPreferences("amap_web_logo", 0).getString("md5_night", null));
    assertEquals(MapSettings.LogoKeys.dayKey, engine.logoKeys[0]);

    // With agreeState 2 the same download is skipped, and the file is not created.
    AppInfo.agreeState = 2;
    new File(context.getFilesDir(), "day.png").delete();
    new LogoUpdateTask(holder, "day.png", "http://logo.example/day.png", true, dayMd5, null, null, null).doWork();
    assertFalse(new File(context.getFilesDir(), "day.png").exists());
  }

  @Test
  public void customStyleIsAppliedOnceUntilItChanges() {
    // The server's Last-Modified value is stored under a key built from "lastModified", the config
    // name and a null part.
    byte[] style = {1, 2, 3, 4};
    String modified = "Wed, 01 Jan 2025 00:00:00 GMT";
    server.putFile("style.example/custom.data", style, modified);
    CustomStyleTask task = new CustomStyleTask();
    task.context = context;
    task.configName = "custom";
    task.request = new StyleRequest("http://style.example/custom.data");
    MapDelegate engine = new MapDelegate();
    task.callback = engine;
    task.doWork();
    assertArrayEquals(style, engine.styleData);
    assertTrue(engine.styleLoaded);
    assertEquals(modified, context.getSharedPreferences("amap_style_config", 0).getString("lastModifiedcustomnull", null));

    // The second fetch finds the stored Last-Modified unchanged, so no style data is applied, but
    // styleLoaded is still set.
    MapDelegate again = new MapDelegate();
    task.callback = again;
    task.request = new StyleRequest("http://style.example/custom.data");
    task.doWork();
    assertNull(again.styleData);
    assertTrue(again.styleLoaded);
  }
}

/*
 * Robolectric tests for POI search, the privacy-consent checks, the signed key-auth request, the
 * stored privacy value and the shared thread pool. setUp starts a local MapServer and opens every
 * gate the PoiSearcher constructor checks. It does so through static AppInfo fields and the
 * SearchSettings singleton, both of which outlive each test. Tests then close the gates one at a
 * time and read the error code, and they await background uploads and saves by polling.
 */
package app.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;

import app.core.HttpExecutor;
import app.exception.ServiceException;
import app.map.model.SearchBound;
import app.map.model.SearchQuery;
import app.map.model.SearchResult;

import com.amap.api.server.AuthServer;
import com.amap.api.server.MapServer;
import com.amap.api.services.core.LatLonPoint;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthSearchTest {
  private Context context;
  private MapServer server;

  @Before
  public void setUp() throws Exception {
    server = MapServer.start();
    context = RuntimeEnvironment.getApplication();
    // All three consent fields at 3 let construction succeed; the consent test lowers them one at
    // a time.
    AppInfo.showState = 3;
    AppInfo.privacyInfo = 3;
    AppInfo.agreeState = 3;
    SearchSettings settings = SearchSettings.getInstance();
    settings.keyWordLenEnabled = true;
    // The singleton keeps its values across tests, so the keyword limit is reset here after a test
    // lowers it to 3.
    settings.keyWordLenMaxNum = 100;
    settings.poiPageEnabled = true;
    settings.poiPageMaxSize = 25;
    settings.poiPageMaxNum = 100;
  }

  private static SearchQuery query(String keyword, String city, int pageSize) {
    SearchQuery query = new SearchQuery();
    query.keyword = keyword;
    query.city = city;
    query.pageSize = pageSize;
    return query;
  }

  /**
   * Construction must succeed; only searchPOI is expected to throw, with exactly the given
   * message.
   */
  private static void assertRefused(Context context, SearchQuery query, String message) {
    try {
      new PoiSearcher(context, query).searchPOI();
      fail();
    } catch (ServiceException e) {
      assertEquals(message, e.message);
    }
  }

  @Test
  public void poiSearchByKeywordAndBound() throws Exception {
    SearchResult result = new PoiSearcher(context, query("Lake", "Hangzhou", 2)).searchPOI();
    // count is the total of 3 matches, while the page of size 2 holds only 2 of them.
    assertEquals(3, result.count);
    assertEquals(2, result.pois.size());
    assertEquals("West Lake Park", result.pois.get(0).title);
    assertEquals(120.1485, result.pois.get(0).point.b, 1e-9);

    SearchQuery next = query("Lake", "Hangzhou", 2);
    next.pageNum = 2;
    // Page 2 of size 2 starts with the third match.
    assertEquals("North Lake Hotel", new PoiSearcher(context, next).searchPOI().pois.get(0).title);

    PoiSearcher around = new PoiSearcher(context, query("", "", 50));
    around.bound = new SearchBound();
    around.bound.shapeType = "Bound";
    around.bound.center = new LatLonPoint(30.2425, 120.1485);
    around.bound.radius = 2500;
    SearchResult near = around.searchPOI();
    assertEquals(5, near.count);
    // The requested page size of 50 exceeds poiPageMaxSize 25, so the returned query carries 25.
    assertEquals(25, near.query.pageSize);

    PoiSearcher box = new PoiSearcher(context, query("Coffee", "", 10));
    box.bound = new SearchBound();
    box.bound.shapeType = "Rectangle";
    box.bound.lowerLeft = new LatLonPoint(31, 121);
    box.bound.upperRight = new LatLonPoint(32, 122);
    assertEquals("Harbour Coffee", box.searchPOI().pois.get(0).title);
    // The same searcher is reused with only shapeType and the polygon points changed, and the
    // first result changes with them.
    box.bound.shapeType = "Polygon";
    box.bound.polygonPoints = Arrays.asList(new LatLonPoint(30, 120), new LatLonPoint(30, 120.3),
        new LatLonPoint(30.4, 120.3), new LatLonPoint(30.4, 120));
    assertEquals("Lakeside Coffee", box.searchPOI().pois.get(0).title);
    box.bound.shapeType = "Rectangle";
    // An upper-right latitude of 30, below the lower-left's 31, makes checkBound fail.
    box.bound.upperRight = new LatLonPoint(30, 122);
    assertFalse(box.checkBound());
    assertRefused(context, query("", "00", 10), "无效的参数 - IllegalArgumentException");
    SearchSettings.getInstance().keyWordLenMaxNum = 3;
    // With the limit at 3, the four-character keyword Lake is refused.
    assertRefused(context, query("Lake", "", 10), "关键字过长");
  }

  @Test
  public void poiSearchIsRefusedBeforePrivacyConsent() throws Exception {
    try {
      new PoiSearcher(context, query("Lake", "", 10));
    } catch (ServiceException e) {
      fail("consent given: " + e.message);
    }
    // Moving updateTime past savedTime makes construction upload the privacy state. The loop polls
    // up to 100 × 20 ms and keeps the last posted body.
    AppInfo.updateTime = AppInfo.savedTime + 1;
    new PoiSearcher(context, query("Lake", "", 10));
    String upload = null;
    for (int i = 0; i < 100 && upload == null; i++) {
      Thread.sleep(20);
      for (byte[] body : server.posts.getOrDefault("apiinit.amap.com/v3/privacy/update", new ArrayList<>())) {
        upload = new String(body, "UTF-8");
      }
    }
    assertTrue(upload, upload.contains("\"privacyAgree\":1"));
    // With agreement at 2 and no key set, the key error comes first, so the key is checked before
    // agreement.
    AppInfo.agreeState = 2;
    try {
      new PoiSearcher(context, query("Lake", "", 10));
      fail();
    } catch (ServiceException e) {
      assertEquals(StatusCode.InvaildUserKeyCode.errorCode, e.errorCode);
    }
    Bundle key = new Bundle();
    key.putString(AppInfo.KEY_NAME, "test key");
    // The Robolectric shadow puts the key into the package's application meta-data under
    // AppInfo.KEY_NAME.
    shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
        .applicationInfo.metaData = key;
    try {
      new PoiSearcher(context, query("Lake", "", 10));
      fail();
    } catch (ServiceException e) {
      assertEquals(StatusCode.AgreeNotAgreeCode.errorCode, e.errorCode);
    }
    // With agreement still at 2, showState 1 now gives the show error instead, so the show state
    // is checked before agreement.
    AppInfo.showState = 1;
    try {
      new PoiSearcher(context, query("Lake", "", 10));
      fail();
    } catch (ServiceException e) {
      assertEquals(StatusCode.ShowUnknowCode.errorCode, e.errorCode);
    }
  }

  @Test
  public void keyAuthRequestCarriesSignedHeadersAndPackedQueryAndIsRefused() throws Exception {
    SdkInfo sdk = new SdkInfo("search", "9.0");
    AuthRequest request = new AuthRequest(context, sdk, "KEY1", "localhost:8080", null, null);
    assertEquals("https://localhost:8080/v3/iasdkauth", request.getUrl());
    assertEquals("https://dualstack-arestapi.amap.com/v3/iasdkauth", request.getFallbackUrl());
    Map<String, String> headers = request.getHeaders();
    assertEquals(64, headers.get("scode").length());
    byte[] body = request.getBody();
    // The body is walked field by field: an 8-byte prefix, the bytes 1, 0, 3, then a block whose
    // length is the big-endian short at bytes 11 and 12, then length-prefixed fields. For example,
    // bytes 0 and 20 at 11 and 12 give a 20-byte block and at = 33.
    assertEquals("PANDORA$", new String(body, 0, 8, "UTF-8"));
    assertArrayEquals(new byte[] {1, 0, 3}, Arrays.copyOfRange(body, 8, 11));
    int configLength = ((body[11] & 255) << 8) | (body[12] & 255);
    int at = 13 + configLength;
    assertEquals("3.0", new String(body, at + 2, 3, "UTF-8"));
    // Skips the 2-byte length and the three bytes of 3.0 just read.
    at += 5;
    int versionLength = ((body[at] & 255) << 8) | (body[at + 1] & 255);
    assertEquals("platform=Android&sdkversion=9.0&product=search",
        new String(body, at + 2, versionLength, "UTF-8"));
    at += 2 + versionLength;
    assertEquals(0, body[at]);
    assertEquals(1, body[at + 1]);
    int packedLength = ((body[at + 2] & 255) << 8) | (body[at + 3] & 255);
    // Two bytes, 0 and 1, come before the gzip block's length, and that block must run to the
    // body's last byte.
    assertEquals(body.length, at + 4 + packedLength);
    String params = new String(new GZIPInputStream(new ByteArrayInputStream(body, at + 4, packedLength))
        .readAllBytes(), "UTF-8");
    assertTrue(params, params.contains("authkey=KEY1"));
    assertTrue(params.contains("product=search"));
    assertTrue(params.contains("version=9.0"));

    AuthServer auth = new AuthServer();
    SSLSocketFactory sockets = HttpsURLConnection.getDefaultSSLSocketFactory();
    // The default socket factory is swapped for one from the AuthServer's SSL context and restored
    // in finally, so later connections use the original.
    HttpsURLConnection.setDefaultSSLSocketFactory(auth.sslContext.getSocketFactory());
    try {
      AuthRequest sent = new AuthRequest(context, sdk, "KEY1", "localhost:" + auth.port, null, null);
      // The server answers with REFUSAL and records the exact body it received, which must equal
      // the request's own body.
      assertEquals(AuthServer.REFUSAL, new String(new HttpExecutor().execute(sent).data, "UTF-8"));
      assertArrayEquals(sent.getBody(), auth.requests.get(0));
    } finally {
      HttpsURLConnection.setDefaultSSLSocketFactory(sockets);
    }
  }

  @Test
  public void privacyValueIsStoredEncryptedInEachChosenPlace() throws Exception {
    PrivacyStore store = PrivacyStore.getInstance(context);
    store.settingsKey = "privacy_id";
    // Saving runs in the background, so the loop waits up to 100 × 20 ms for the preference to
    // appear.
    store.save("device-1", 273);
    String shared = null;
    for (int i = 0; i < 100 && shared == null; i++) {
      Thread.sleep(20);
      shared = context.getSharedPreferences(PrivacyStore.sharedPrefsName, 0).getString("privacy_id", null);
    }
    assertNotNull(shared);
    // The stored form is Base64 of 16 bytes without the plain device id. The same string lands in
    // system settings and in a file named by settingsKey.
    assertEquals(16, Base64.decode(shared, Base64.DEFAULT).length);
    assertFalse(shared.contains("device"));
    assertEquals(shared, Settings.System.getString(context.getContentResolver(), "privacy_id"));
    assertEquals(shared, new String(Files.readAllBytes(new File(context.getFilesDir(), "privacy_id").toPath())));
  }

  @Test
  public void sharedPoolRunsTasksOnItsNamedThreads() throws Exception {
    final String[] name = {null};
    final CountDownLatch done = new CountDownLatch(1);
    // The latch lets the test wait up to five seconds for the task to run on a pool thread.
    ThreadPool.pool.enqueue(() -> {
      name[0] = Thread.currentThread().getName();
      done.countDown();
    });
    assertTrue(done.await(5, TimeUnit.SECONDS));
    assertTrue(name[0], name[0].startsWith("amap-global-threadPool"));
    // Core threads may time out, so the pool's threads end when idle.
    assertTrue(ThreadPool.pool.executor.allowsCoreThreadTimeOut());
  }
}

/*
 * Covers payment and loading helpers. H5PayRunnable passes a PayTask's answer to its callback, and
 * ActivityFinisher finishes an activity. TaskWrapper takes on different roles depending on its
 * constructor arguments: handling auth results, signing requests once, serializing ordered pairs
 * to JSON, filling Glide image-loading roles, and building a Gson EnumMap. Several tests reset
 * static AuthSession and PrivacyStore state before they run.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import app.auth.AuthSession;
import app.auth.PrivacyStore;
import app.keys.DigestHolder;
import app.loader.AssetLoader;
import app.loader.UriLoader;
import app.manager.ManagerFragment;
import app.result.H5Result;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

  @Test
  public void h5PaymentResultReachesTheCallbackUnpaid() {
    Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    List<H5Result> results = new ArrayList<>();
    PayTask task = new PayTask(activity);
    // run() is called directly, so the callback fires on the test thread. results holds one entry
    // per run in order, and before setAnswer the status is PayTask.CANCELLED.
    new H5PayRunnable(task, "https://pay.example/order/1", false, results::add).run();
    assertEquals(PayTask.CANCELLED, results.get(0).status);
    task.setAnswer("paid");
    new H5PayRunnable(task, "https://pay.example/order/1", false, results::add).run();
    assertEquals("paid", results.get(1).status);
  }

  @Test
  public void finisherClosesTheActivity() {
    Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    // Run directly; the finisher marks the activity as finishing.
    new ActivityFinisher(activity, 1).run();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void authResponseTokenIsKeptInThePrivacyStore() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // Clearing the singleton makes the store start fresh against this context.
    PrivacyStore.instance = null;
    // The response's field names stay in the code's hidden form.
    assertEquals("tok-1", TaskWrapper.handleAuthResult(context, "{\"UY29kZQ\":1,\"FZGF0YQ\":\"{\\\"FYWRpdQ\\\":\\\"tok-1\\\"}\"}"));
    SharedPreferences prefs = context.getSharedPreferences(PrivacyStore.sharedPrefsName, 0);
    // The stored value can appear after handleAuthResult returns, so the test polls up to 100
    // times at 20 ms, about 2 s, for the package-name key.
    for (int i = 0; i < 100 && !prefs.contains(context.getPackageName()); i++) {
      Thread.sleep(20);
    }
    String stored = prefs.getString(context.getPackageName(), null);
    // The saved value must not contain the token as plain text.
    assertTrue(stored != null && !stored.contains("tok-1"));
    // A code of 2, or text that is not JSON, gives an empty string rather than an exception.
    assertEquals("", TaskWrapper.handleAuthResult(context, "{\"UY29kZQ\":2,\"FZGF0YQ\":\"{}\"}"));
    assertEquals("", TaskWrapper.handleAuthResult(context, "not json"));
  }

  @Test
  public void requestsAreSignedOncePerProcess() {
    // requested is reset so that this test gets the one signing the process allows.
    AuthSession.requested = false;
    AuthSession.clientId = "client";
    AuthSession.clientTag = "tag";
    AuthSession.salt = "salt";
    AuthSession.secret = "secret";
    AuthSession.appKey = "app-key";
    TaskWrapper signer = new TaskWrapper(2);
    HashMap signed = signer.signRequests();
    // Three entries come back, with the app key stored under its encoded name. The query decodes
    // from Base64 to a length that is a multiple of 16.
    assertEquals(3, signed.size());
    assertEquals("app-key", signed.get("Sa2V5dA"));
    String query = (String) signed.get("FaW4");
    assertTrue(Base64.decode(query, 0).length % 16 == 0);
    // A second call returns null because requested is now set.
    assertNull(signer.signRequests());
    // The key algorithm's name stays hidden, so no pay parameters are built.
    assertNull(signer.buildPayParams("auth", "raw"));
  }

  @Test
  public void orderedMapRoundTripsThroughJson() {
    // Each pair is a two-element array, and insertion order is kept, so b stays before a.
    String json = "[[\"b\",\"2\"],[\"a\",\"1\"]]";
    TaskWrapper map = new TaskWrapper(json);
    assertEquals(json, map.serialize());
    // A one-element pair is dropped, leaving "[]", and a wrapper built with 2 serializes to null.
    assertEquals("[]", new TaskWrapper("[[\"b\"]]").serialize());
    assertNull(new TaskWrapper(2).serialize());
  }

  @Test
  public void imageLoadingRoles() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // Built with 0 and no pool, it serves InputStream data, and convert wraps a byte array in a
    // stream that starts with that array's first byte.
    TaskWrapper converter = new TaskWrapper(0, null);
    assertEquals(InputStream.class, converter.getDataClass());
    assertEquals('x', ((InputStream) converter.convert(new byte[] {'x'})).read());

    LruArrayPool pool = new LruArrayPool();
    File file = new File(context.getCacheDir(), "img");
    // encode copies the stream into the file and reports true.
    assertTrue(new TaskWrapper(0, pool).encode(new ByteArrayInputStream("pixels".getBytes()), file, new Options()));
    assertEquals("pixels", new String(Files.readAllBytes(file.toPath())));
    byte[] buffer = (byte[]) pool.get(65536, byte[].class);
    pool.put(buffer);
    // A target under a regular file cannot be created, so encode returns false. The same buffer is
    // taken back from the pool afterwards, which shows encode returns its borrowed 65536-byte
    // buffer even when it fails.
    assertFalse(new TaskWrapper(0, pool).encode(new ByteArrayInputStream(new byte[1]), new File(file, "x"), null));
    assertSame(buffer, pool.get(65536, byte[].class));

    // create() gives a DigestHolder set to SHA-256.
    assertEquals("SHA-256", ((DigestHolder) converter.create()).digest.getAlgorithm());
    // Built with 10 and an AssetManager it makes an AssetLoader; built with 15 it makes a
    // UriLoader.
    assertTrue(new TaskWrapper(10, context.getAssets()).build(null) instanceof AssetLoader);
    assertTrue(new TaskWrapper(15, null).build(null) instanceof UriLoader);
    // Glide's asset fetcher opens the asset by its path; there are no assets, so the load fails naming it.
    Exception[] failure = new Exception[1];
    new TaskWrapper(0, null).createAssetFetcher(context.getAssets(), "a.png").loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
      @Override public void onDataReady(InputStream data) {}
      @Override public void onLoadFailed(Exception e) { failure[0] = e; }
    });
    assertEquals("a.png", failure[0].getMessage());
    // Built with 17 and a fragment, its toString names the fragment.
    assertTrue(new TaskWrapper(17, new ManagerFragment()).toString().contains("{fragment="));
  }

  @Test
  public void enumMapIsConstructedForItsKeyType() {
    // The TypeToken keeps TimeUnit as the key type, so a real EnumMap is built, and put proves it
    // accepts that key.
    Type type = new TypeToken<EnumMap<TimeUnit, String>>() {}.getType();
    EnumMap map = (EnumMap) new TaskWrapper(0, type).construct();
    map.put(TimeUnit.SECONDS, "s");
    try {
      // The raw EnumMap class carries no key type, so Gson refuses with "Invalid EnumMap type".
      new TaskWrapper(0, EnumMap.class).construct();
      fail();
    } catch (JsonIOException expected) {
      assertTrue(expected.getMessage().startsWith("Invalid EnumMap type"));
    }
  }
}

/*
 * Checks SettingsStore as built four ways. Built with 0, its flag starts true, SdkHandles.handler
 * is set and saveFlag can clear the flag. Built with 2, it starts false and sets
 * DeviceInfo.wrapper. Built with 4 and a ValueSupplier, get() caches the first supplied value.
 * Built with a CacheConfig, it makes one DiskCache in a folder under the app cache directory.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.auth.AuthContext;
import app.auth.DeviceInfo;
import app.cache.CacheConfig;
import app.cache.disk.DiskCache;
import app.provider.ValueSupplier;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void flagIsKeptInPrefsAndSupplierAndDiskCacheAreBuiltOnce() {
    SettingsStore plain = new SettingsStore(0);
    plain.initSettings(context);
    assertTrue(plain.readFlag());
    assertNotNull(SdkHandles.handler);
    // saveFlag takes the context because it writes through it; readFlag on the same store then
    // reports the new value.
    plain.saveFlag(context, false);
    assertFalse(plain.readFlag());
    SettingsStore compat = new SettingsStore(2);
    compat.initSettings(context);
    assertFalse(compat.readFlag());
    assertNotNull(DeviceInfo.wrapper);

    AtomicInteger calls = new AtomicInteger();
    // The supplier answers "v1", "v2" and so on, one per call, so a second "v1" shows get() asked
    // it only once.
    SettingsStore supplied = new SettingsStore(4, (ValueSupplier) () -> "v" + calls.incrementAndGet());
    assertEquals("v1", supplied.get());
    assertEquals("v1", supplied.get());

    SettingsStore disk = new SettingsStore(0, new CacheConfig(new AuthContext(context, "img"), 1024));
    DiskCache cache = (DiskCache) disk.getDiskCache();
    // The name "img" given to the AuthContext becomes a subfolder of getCacheDir(). The folder
    // exists as soon as the cache is built, and later calls return that same instance.
    assertEquals(new File(context.getCacheDir(), "img"), cache.directory);
    assertTrue(cache.directory.isDirectory());
    assertSame(cache, disk.getDiskCache());
  }
}

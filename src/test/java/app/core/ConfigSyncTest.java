/*
 * Runs ConfigSyncTask of three kinds under Robolectric against a local MapServer. Kind 0 posts one
 * device sync and stores the request's model and the server's aaid as encrypted strings under
 * "open_common". A SyncContext running flag of either kind makes kinds 0 and 1 send nothing. Kind
 * 2 checks the day and night logo files through an AnimationTask. The running flags are static and
 * outlive a test, so the test that sets them clears them in a finally block.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import app.map.LogoKeys;
import app.secure.ApdidManager;

import com.amap.api.server.MapServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigSyncTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void deviceSyncStoresItsValuesAndTheServersAaidEncrypted() throws Exception {
    try {
      MapServer server = MapServer.start();
      new ConfigSyncTask(0, new SyncContext(context)).doWork();
      assertEquals(1, server.posts.get(MapServer.DEVICE_SYNC).size());
      // After a finished sync syncRunning is false, so a later sync in the same process is not
      // blocked.
      assertFalse(SyncContext.syncRunning);
      assertEquals(new SettingsRequest(context, 0).model,
          ApdidManager.getEncryptedString(context, "open_common", "IS0VZVDI="));
      assertEquals("aaid1", ApdidManager.getEncryptedString(context, "open_common", "IQUFJRA=="));

      // A sync of either type already running sends nothing, and its flag stays set.
      SyncContext.syncRunning = true;
      SyncContext.syncRunningAlt = true;
      new ConfigSyncTask(0, new SyncContext(context)).doWork();
      new ConfigSyncTask(1, new SyncContext(context)).doWork();
      assertEquals(1, server.posts.get(MapServer.DEVICE_SYNC).size());
      assertTrue(SyncContext.syncRunning && SyncContext.syncRunningAlt);
    } finally {
      SyncContext.syncRunning = false;
      SyncContext.syncRunningAlt = false;
    }
  }

  @Test
  public void logoCheckStoresDefaultHashesUntilBothLogosAreThere() throws Exception {
    // An anonymous subclass with an empty step() gives a concrete AnimationTask; the test reads
    // only its context, dayLogo and finished fields.
    AnimationTask logos = new AnimationTask() {
      @Override
      public void step() {}
    };
    logos.context = context;
    // The static logo paths point into the app's files dir, where neither day.png nor night.png
    // exists yet.
    LogoKeys.day = new File(context.getFilesDir(), "day.png").getPath();
    LogoKeys.night = new File(context.getFilesDir(), "night.png").getPath();

    // With neither file present, the task stores a fixed default md5_day and leaves the task
    // unfinished.
    new ConfigSyncTask(2, logos).doWork();
    assertEquals("0b718b5f291b09d2b62be725dfb977b3",
        context.getSharedPreferences("amap_web_logo", 0).getString("md5_day", ""));
    assertFalse(logos.finished);

    // Clearing the prefs removes the default hash, so the second run has to write its own value
    // rather than keep the old one.
    context.getSharedPreferences("amap_web_logo", 0).edit().clear().commit();
    // Two 2x2 PNGs make both logo files decodable; the second run then loads the day logo, marks
    // the task finished and stores a hash that differs from the default.
    for (String path : new String[] {LogoKeys.day, LogoKeys.night}) {
      try (FileOutputStream out = new FileOutputStream(path)) {
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
      }
    }
    new ConfigSyncTask(2, logos).doWork();
    assertNotNull(logos.dayLogo);
    assertTrue(logos.finished);
    assertNotEquals("0b718b5f291b09d2b62be725dfb977b3",
        context.getSharedPreferences("amap_web_logo", 0).getString("md5_day", ""));
  }
}

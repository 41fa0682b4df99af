/*
 * Pushes the configured day and night map logos to the map engine, handling each variant
 * independently. When downloading is enabled, it also starts a download for each variant.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.Reference;

import app.download.LogoDownloader;
import app.storage.LogoParams;

public final class LogoUpdateTask extends BaseTask {
  public final MapHolder holder;

  public final String dayName;

  public final String dayUrl;

  /**
   * When false, no download starts, but the engine is still notified with this flag.
   */
  public final boolean enableDownload;

  public final String dayMd5;

  public final String nightName;

  public final String nightUrl;

  public final String nightMd5;

  public LogoUpdateTask(
      MapHolder holder,
      String dayName,
      String dayUrl,
      boolean enableDownload,
      String dayMd5,
      String nightName,
      String nightUrl,
      String nightMd5) {
    this.holder = holder;
    this.dayName = dayName;
    this.dayUrl = dayUrl;
    this.enableDownload = enableDownload;
    this.dayMd5 = dayMd5;
    this.nightName = nightName;
    this.nightUrl = nightUrl;
    this.nightMd5 = nightMd5;
  }

  @Override
  public final void doWork() {
    // A variant is processed only when both its name and URL are non-empty; its MD5 may be empty.
    if (!TextUtils.isEmpty(dayName)
        && !TextUtils.isEmpty(dayUrl)) {
      String key = MapSettings.LogoKeys.dayKey;
      if (enableDownload) {
        LogoRequest request = new LogoRequest(dayUrl, dayName, dayMd5, key);
        request.params = new LogoParams("amap_web_logo", "md5_day",
                1);
        Context context = holder.context;
        // Runs before each downloader start, so it is called once per variant that downloads.
        DownloadEnvironment.prepare();
        new LogoDownloader(context, request).start();
      }
      // The engine is held through a reference that may be unset or cleared, so both are checked
      // before notifying it.
      Reference<?> engineRef = holder.engineRef;
      // Index 0 marks the day logo here and 1 the night logo below.
      if (engineRef != null && engineRef.get() != null) {
        ((MapDelegate) holder.engineRef.get()).onLogoReady(0, key, enableDownload);
      }
    }

    // Independent of the day branch, so a missing day logo does not block the night one.
    if (!TextUtils.isEmpty(nightName)
        && !TextUtils.isEmpty(nightUrl)) {
      String key = MapSettings.LogoKeys.nightKey;
      if (enableDownload) {
        LogoRequest request = new LogoRequest(nightUrl, nightName, nightMd5, key);
        request.params = new LogoParams("amap_web_logo", "md5_night",
                1);
        Context context = holder.context;
        DownloadEnvironment.prepare();
        new LogoDownloader(context, request).start();
      }
      Reference<?> engineRef = holder.engineRef;
      if (engineRef != null && engineRef.get() != null) {
        ((MapDelegate) holder.engineRef.get()).onLogoReady(1, key, enableDownload);
      }
    }
  }
}

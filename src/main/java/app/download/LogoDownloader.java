package app.download;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;

import app.core.CachedResult;
import app.core.Logger;
import app.core.LogoRequest;
import app.core.LogoDownloadRequest;
import app.core.SdkContext;
import app.core.Strings;

/**
 * Downloads a logo into the app's files, keeps it only when its md5 matches the expected one, and
 * stores that md5 where the request's params say.
 */
public final class LogoDownloader {
    public final Context context;
    public final LogoRequest request;

    public LogoDownloader(Context context, LogoRequest request) {
        this.context = context;
        this.request = request;
        if (SdkContext.context == null) {
            SdkContext.context = context.getApplicationContext();
        }
    }

    public void start() {
        try {
            LogoDownloadRequest descriptor = new LogoDownloadRequest(request);
            descriptor.url = request.url;
            CachedResult result = descriptor.fetchResponse();
            if (result == null || result.data == null || result.data.length == 0) {
                return;
            }
            String md5 = Strings.bytesToHex(MessageDigest.getInstance("MD5").digest(result.data));
            if (!TextUtils.isEmpty(request.md5) && !request.md5.equalsIgnoreCase(md5)) {
                return;
            }
            try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), request.name))) {
                out.write(result.data);
            }
            context.getSharedPreferences(request.params.prefsName, Context.MODE_PRIVATE).edit().putString(request.params.key, md5).apply();
        } catch (Exception e) {
            Logger.logError("LogoDownloader", "download", e);
        }
    }
}

/*
 * Holds process-wide static state: registrations, a status per key, cached configs, and a phase
 * number that restoreState and startUpdate advance.
 */
package app.auth;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDKs registered for key auth and their cached configs. state: 0 none, 1 restored from the
 * cache, 2 update started.
 */
public final class AuthRegistry {
    public static int state;
    public static Context context;
    public static SdkInfo sdkInfo;
    public static ConcurrentHashMap<String, SdkRegistration> registrations;
    public static ConcurrentHashMap<String, Integer> statusMap;
    public static ConcurrentHashMap<String, CachedConfig> cachedConfigs;

    public static void applySdkInfo(SdkInfo info) {
        sdkInfo = info;
    }

    /**
     * Marks each registration 1 when a config was cached for it, else 0.
     */
    public static void restoreState(Context context) {
        // The maps start null and must be assigned before this runs. A cached config that is null
        // or empty marks its key 0.
        for (Map.Entry<String, CachedConfig> entry : cachedConfigs.entrySet()) {
            statusMap.put(entry.getKey(), TextUtils.isEmpty(entry.getValue().config) ? 0 : 1);
        }
        // The phase becomes 1 even when there were no cached configs to restore.
        state = 1;
    }

    public static void startUpdate(Context context) {
        state = 2;
    }
}

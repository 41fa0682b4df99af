/*
 * Holds one shared value in the volatile cache field and fills it lazily, with behaviour chosen by
 * kind. get and getDiskCache use double-checked locking on this object: the source, a value
 * supplier or a CacheConfig, is consulted only while cache is null, and the result is kept.
 * initSettings, saveFlag and readFlag treat cache as a SettingsCache, created on demand with kind
 * 0 for kind 0 and 1 otherwise, and keep its flag in step with the stored boolean "a3". Kind 0
 * uses the plain ApdidManager helpers and every other kind the Compat ones.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.util.Vector;

import app.upload.EmptyCache;
import app.auth.AuthConstants;
import app.auth.AuthContext;
import app.auth.AuthSession;
import app.auth.DeviceInfo;
import app.log.LogTags;
import app.map.model.MapUtils;
import app.payment.TaskWrapper;
import app.secure.ApdidManager;
import app.provider.ValueSupplier;
import app.cache.disk.DiskCache;
import app.cache.Cache;
import app.cache.CacheConfig;
import app.util.ObjectValidator;

public final class SettingsStore implements ValueSupplier {
    public int kind;
    /**
     * Volatile, so a value published inside the synchronized blocks is seen by threads that read
     * it without the lock.
     */
    public volatile Object cache;
    public final Object source;

    /**
     * Stores the source as given; cache stays null until a later method fills it.
     */
    public SettingsStore(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    public SettingsStore(int kind) {
        this.kind = kind;
        // Kinds 1 and 3 start with a ready cache object and an empty Vector source; kind 2 and any
        // other kind start with a SettingsCache of kind 1 or 0 and an ApdidManager source.
        switch (kind) {
            case 1:
                this.source = new Vector();
                this.cache = new CustomHostnameVerifier();
                break;
            case 2:
                this.cache = new SettingsCache(1, 0);
                this.source = new ApdidManager(0);
                LogTags.register((TextUtils.isDigitsOnly("HttpsDecisionUtil") ? "SPUtil" : "HttpsDecisionUtil"));
                break;
            case 3:
                this.source = new Vector();
                this.cache = new AuthSession();
                break;
            default:
                this.cache = new SettingsCache(0, 0);
                this.source = new ApdidManager(0);
                MapUtils.md5String((TextUtils.isDigitsOnly("HttpsDecisionUtil") ? "SPUtil" : "HttpsDecisionUtil"));
        }

    }

    /**
     * Maps kind 3 to 3 and any other value to 1; the second argument is ignored.
     */
    public SettingsStore(int kind, int unused) {
        this(kind == 3 ? 3 : 1);
    }

    @Override
    public final Object get() {
        // The unlocked check skips the lock once a value is cached; the second check under the
        // lock stops two threads from both asking the source. validate runs before the value is
        // stored.
        if (this.cache == null) {
            synchronized (this) {
                if (this.cache == null) {
                    Object value = ((ValueSupplier) this.source).get();
                    ObjectValidator.validate(value);
                    this.cache = value;
                }
            }
        }

        return this.cache;
    }

    public final void initSettings(Context context) {
        switch (this.kind) {
            case 0:
                if (this.cache == null) {
                    this.cache = new SettingsCache(0, 0);
                }
                SettingsCache settingsCache0 = (SettingsCache) this.cache;
                // Reads "a3", passing true as the default, into the cache before load runs; both
                // switch branches assign it the same way.
                boolean flag0 = ApdidManager.getBoolean(context, "a3", true);
                switch (settingsCache0.kind) {
                    case 0:
                        settingsCache0.flag = flag0;
                        break;
                    default:
                        settingsCache0.flag = flag0;
                        break;
                }
                ((SettingsCache) this.cache).load(context);
                // Under a lock obtained for the context, installs a TaskHandler only if none is
                // set; any Throwable is swallowed and the method returns.
                synchronized (ConfigQuery.getLock(context)) {
                    try {
                        if (SdkHandles.handler == null) {
                            TaskHandler taskHandler0 = new TaskHandler(4);
                            if (SdkHandles.handler == null) {
                                SdkHandles.handler = taskHandler0;
                            }
                        }
                        return;
                    } catch (Throwable e) {
                        return;
                    }
                }
            default:
                if (this.cache == null) {
                    this.cache = new SettingsCache(1, 0);
                }
                SettingsCache settingsCache1 = (SettingsCache) this.cache;
                boolean flag1 = ApdidManager.getBooleanCompat(context, "a3", true);
                switch (settingsCache1.kind) {
                    case 0:
                        settingsCache1.flag = flag1;
                        break;
                    default:
                        settingsCache1.flag = flag1;
                        break;
                }
                ((SettingsCache) this.cache).load(context);
                // Same pattern as kind 0, with AuthContext's lock and a TaskWrapper in
                // DeviceInfo.wrapper.
                synchronized (AuthContext.getLock(context)) {
                    try {
                        if (DeviceInfo.wrapper == null) {
                            TaskWrapper taskWrapper1 = new TaskWrapper(2);
                            if (DeviceInfo.wrapper == null) {
                                DeviceInfo.wrapper = taskWrapper1;
                            }
                        }
                        return;
                    } catch (Throwable e) {
                        return;
                    }
                }
        }
    }

    /**
     * Writes "a3" to the "open_common" preferences and commits before updating the cached flag, so
     * readFlag and a later initSettings see the same value.
     */
    public final void saveFlag(Context context, boolean enabled) {
        switch (kind) {
            case 0:
                if (this.cache == null) {
                    this.cache = new SettingsCache(0, 0);
                }
                SharedPreferences.Editor editor0 = ApdidManager.openEditor(context, "open_common");
                ApdidManager.putBoolean(editor0, "a3", enabled);
                ApdidManager.commitEditor(editor0);
                SettingsCache settingsCache0 = (SettingsCache) this.cache;
                switch (settingsCache0.kind) {
                    case 0:
                        settingsCache0.flag = enabled;
                        break;
                    default:
                        settingsCache0.flag = enabled;
                        break;
                }
                return;
            default:
                if (this.cache == null) {
                    this.cache = new SettingsCache(1, 0);
                }
                SharedPreferences.Editor editor1 = ApdidManager.openEditorCompat(context, "open_common");
                ApdidManager.putBooleanCompat(editor1, "a3", enabled);
                ApdidManager.commitEditorCompat(editor1);
                SettingsCache settingsCache1 = (SettingsCache) this.cache;
                switch (settingsCache1.kind) {
                    case 0:
                        settingsCache1.flag = enabled;
                        break;
                    default:
                        settingsCache1.flag = enabled;
                        break;
                }
                return;
        }
    }

    /**
     * Before initSettings or saveFlag has run, this reflects only a freshly created SettingsCache.
     */
    public final boolean readFlag() {
        switch (this.kind) {
            case 0:
                if (this.cache == null) {
                    this.cache = new SettingsCache(0, 0);
                }
                return ((SettingsCache) this.cache).isEnabled();
            default:
                if (this.cache == null) {
                    this.cache = new SettingsCache(1, 0);
                }
                return ((SettingsCache) this.cache).isEnabled();
        }
    }

    /**
     * Uses the context's cache directory, or its subdirectory dirName when that is set.
     */
    public final Cache getDiskCache() {
        if (this.cache == null) {
            synchronized (this) {
                if (this.cache == null) {
                    CacheConfig config = (CacheConfig) this.source;
                    AuthContext authContext = config.authContext;
                    File cacheDir = authContext.context.getCacheDir();
                    File result = cacheDir;
                    if (cacheDir != null) {
                        String dirName;
                        if ((dirName = authContext.dirName) != null) {
                            result = new File(cacheDir, dirName);
                        }
                    }
                    Cache diskCache;
                    // A DiskCache is made only if the directory exists or can be created;
                    // otherwise the fallback below applies.
                    if (result != null && (result.isDirectory() || result.mkdirs())) {
                        diskCache = new DiskCache(result, config.maxSize);
                    } else {
                        diskCache = null;
                    }

                    this.cache = diskCache;
                }
                // Falls back to an EmptyCache, so the method never returns null once the lock
                // has been taken.
                if (this.cache == null) {
                    this.cache = new EmptyCache(23);
                }
            }
        }
        return (Cache) cache;
    }
}

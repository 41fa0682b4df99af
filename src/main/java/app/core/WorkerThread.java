/*
 * Handler thread whose type selects one of three behaviours. Type 0 initializes a LocManager once
 * its looper is ready, and type 1 builds an ApsManager's worker and wifi holder; both then run the
 * normal looper, and their failures are either swallowed or logged. Any other type replaces run
 * entirely: it applies cached configuration from preferences, registers the SDK with AuthRegistry
 * once per key, and sleeps ten seconds before the thread ends. That last type never creates a
 * looper, so onLooperPrepared never runs for it.
 */
package app.core;

import android.content.Context;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.auth.AuthRegistry;
import app.auth.CachedConfig;
import app.auth.DeviceInfo;
import app.auth.SdkInfo;
import app.auth.SdkRegistration;
import amap.config.ConfigManager;
import app.location.ContextHolder;
import app.location.LocationSetup;
import app.location.LocationUtils;
import app.secure.ApdidManager;
import app.support.AppHelper;
import app.task.TaskCallback;
import app.wifi.WifiHolder;

public final class WorkerThread extends HandlerThread {
    /**
     * Cast to LocManager for type 0 and to ApsManager for type 1; the other type does not read it.
     */
    public final Object owner;
    public final int type;

    @Override
    public final void onLooperPrepared() {
        switch (this.type) {
            case 0:
                // Runs on the new thread once its looper exists, so this start-up work happens off
                // the thread that created it.
                try {
                    ((LocManager) this.owner).monitor.start();
                    ContextHolder.init(((LocManager) this.owner).context);
                    ((LocManager) this.owner).initialize();
                    LocManager manager = (LocManager) this.owner;
                    if (manager != null) {
                        Context context = manager.context;
                        if (context != null) {
                            LocationSetup.prepare(context);
                            LocationSetup.register(((LocManager) this.owner).context);
                        }
                    }
                    // The base hook is reached only after every step above succeeds; any exception
                    // skips it silently.
                    super.onLooperPrepared();
                    return;
                } catch (Throwable unused) {
                    return;
                }
            case 1:
                try {
                    ((ApsManager) this.owner).worker = new ApsWorker(((ApsManager) this.owner).context);
                } catch (Throwable th) {
                    // A failure creating the worker is logged and set-up continues; the method
                    // stops only if the logging itself throws.
                    try {
                        LocationUtils.logError("APSManager$ActionThread", "init 2", th);
                    } catch (Throwable th2) {
                        LocationUtils.logError("APSManager$ActionThread", "onLooperPrepared", th2);
                        return;
                    }
                }
                try {
                    try {
                        // A failed location set-up is logged and does not stop the wifi holder
                        // from being created.
                        LocationSetup.prepare(((ApsManager) this.owner).context);
                        LocationSetup.register(((ApsManager) this.owner).context);
                    } catch (Throwable th3) {
                        LocationUtils.logError("APSManager$ActionThread", "init 3", th3);
                    }
                    ((ApsManager) this.owner).wifiHolder = new WifiHolder(false);
                    super.onLooperPrepared();
                    return;
                } catch (Throwable th4) {
                    LocationUtils.logError("APSManager$ActionThread", "onLooperPrepared", th4);
                    return;
                }
            default:
                super.onLooperPrepared();
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                try {
                    // super.run prepares the looper and loops until it quits, and any throwable
                    // that escapes ends the thread; type 0 stays silent and type 1 logs it.
                    super.run();
                    return;
                } catch (Throwable unused) {
                    return;
                }
            case 1:
                try {
                    super.run();
                    return;
                } catch (Throwable th) {
                    LocationUtils.logError("APSManager$ActionThread", "run", th);
                    return;
                }
            default:
                // Runs once with no looper, because super.run is not called.
                Thread.currentThread().setName("ManifestConfigThread");
                SdkInfo sdkInfo = DeviceInfo.createSdkInfo(false);
                Context context = ConfigManager.appContext;
                try {
                    // Each cached JSON string is applied only if present. Malformed JSON throws
                    // and is logged, and a failure on the first string also skips the second.
                    String cacheControl = (String) AppHelper.getPreference(context, "cache_control");
                    if (!TextUtils.isEmpty(cacheControl)) {
                        ConfigManager.applyGlobalConfig(new JSONObject(cacheControl));
                    }
                    String parmControl = (String) AppHelper.getPreference(context, "parm_control");
                    if (!TextUtils.isEmpty(parmControl)) {
                        ConfigManager.applySearchConfig(new JSONObject(parmControl));
                    }
                } catch (Throwable th2) {
                    com.bumptech.glide.SdkLogUtils.logError("ManifestConfig", "ManifestConfig-readAuthFromCache", th2);
                }
                Context appContext = ConfigManager.appContext;
                // The callback is built before locking and is stored only when the key is new.
                TaskCallback callback = new TaskCallback(3, this);
                // Locking on AuthRegistry.class makes the lazy map creation and the check-then-put
                // below atomic among threads that run this block.
                synchronized (AuthRegistry.class) {
                    if (appContext != null && sdkInfo != null) {
                        try {
                            if (AuthRegistry.context == null) {
                                AuthRegistry.context = appContext.getApplicationContext();
                            }
                            String key = sdkInfo.getKey();
                            if (!TextUtils.isEmpty(key)) {
                                AuthRegistry.applySdkInfo(sdkInfo);
                                if (AuthRegistry.registrations == null) {
                                    AuthRegistry.registrations = new ConcurrentHashMap<>(8);
                                }
                                if (AuthRegistry.statusMap == null) {
                                    AuthRegistry.statusMap = new ConcurrentHashMap<>(8);
                                }
                                if (AuthRegistry.cachedConfigs == null) {
                                    AuthRegistry.cachedConfigs = new ConcurrentHashMap<>(8);
                                }
                                // A key that is already registered is skipped, so a repeat run
                                // neither restores state nor starts another update.
                                if (!AuthRegistry.registrations.containsKey(key)) {
                                    SdkRegistration registration = new SdkRegistration();
                                    registration.sdkInfo = sdkInfo;
                                    registration.extra = "";
                                    registration.callback = callback;
                                    AuthRegistry.registrations.put(key, registration);
                                    // The saved time and configuration for the key are read and
                                    // cached together before the state is restored and the update
                                    // begins.
                                    long savedTime = ApdidManager.getLong(AuthRegistry.context, key, 0L);
                                    String savedConfig = ApdidManager.getString(AuthRegistry.context, "open_common", key + "");
                                    AuthRegistry.cachedConfigs.put(key, new CachedConfig(savedConfig, savedTime));
                                    AuthRegistry.restoreState(AuthRegistry.context);
                                    AuthRegistry.startUpdate(AuthRegistry.context);
                                }
                            }
                        } catch (Throwable th3) {
                            CrashReporter.report("", "", th3);
                        }
                    }
                }
                try {
                    // The thread waits ten seconds after registering and then ends. An interrupt
                    // cuts the wait short and is only printed.
                    Thread.sleep(10000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    /**
     * General constructor, where type selects the behaviour of onLooperPrepared and run.
     */
    public WorkerThread(Object owner, String name, int type) {
        super(name);
        this.type = type;
        this.owner = owner;
    }

    /**
     * Shortcut for type 0 that uses a fixed thread name.
     */
    public WorkerThread(LocManager manager) {
        super("amapLocManagerThread");
        this.type = 0;
        this.owner = manager;
    }
}

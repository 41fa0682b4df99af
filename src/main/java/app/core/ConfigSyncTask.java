/*
 * Runs one background job per task. Sync types build a SettingsRequest and send it. They decrypt
 * the reply, parse it as JSON, and only when its "suc" flag is true store the request's device
 * fields, the current time and any non-empty returned ids, encrypted in the "open_common" store
 * through ApdidManager. Each sync type has its own static busy flag on SyncContext, so types 0 and
 * 1 can overlap but a second task of the same type returns without work while its flag is set. Any
 * other type registers the day and night logos and seeds their stored MD5 values.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import org.json.JSONObject;

import app.map.LogoKeys;
import app.secure.ApdidManager;
import app.support.PrefsUtil;
import app.map.model.MapUtils;

/**
 * Runs one of three jobs chosen by type: 0 and 1 sync settings with arg as a SyncContext, and any
 * other value checks the map logo hashes with arg as an AnimationTask.
 */
public final class ConfigSyncTask extends BaseTask {
    /**
     * Only 0 and 1 select a sync; every other value, negative ones included, takes the logo path.
     */
    public final int type;
    /**
     * Cast per job when used. In a sync the cast sits inside the try, so a wrong type is
     * swallowed. On the logo path it throws out of doWork.
     */
    public final Object arg;

    public ConfigSyncTask(int type, Object arg) {
        this.type = type;
        this.arg = arg;
    }

    @Override
    public final void doWork() {
        switch (type) {
            case 0: {
                // A set flag means a type 0 sync is under way, so this task ends before touching
                // the flag; only the task that set it clears it in finally.
                if (SyncContext.syncRunning) {
                    return;
                }
                SyncContext.syncRunning = true;
                try {
                    // The second constructor argument is the only difference between this request
                    // and the one built for type 1.
                    SettingsRequest req = new SettingsRequest(((SyncContext) arg).context, 0);
                    // Called before every send, so the download setup is in place when the request
                    // goes out.
                    DownloadEnvironment.prepare();
                    // Only the data array of the returned ByteResult is used; its code is not
                    // checked before decrypting.
                    byte[] raw = ApdidManager.sendRequest(req).data;

                    // The key comes from decoding a fixed string at each call, and the same key
                    // serves both sync types.
                    byte[] decrypted = com.bumptech.glide.SdkUtils.decrypt(raw, Strings.decode("YWDR1a2R2WEd0M3RXdHRocg==").getBytes());
                    String content = StringCodec.fromBytes(decrypted);

                    JSONObject resp = new JSONObject(content);
                    // optBoolean yields false when "suc" is missing or not a boolean, so such a
                    // reply stores nothing.
                    boolean isSuccess = resp.optBoolean("suc");

                    if (isSuccess) {
                        // Each request field goes under its own key in the "open_common" store, so
                        // a successful sync overwrites the values saved by the previous one.
                        ApdidManager.putEncryptedString(((SyncContext) arg).context, "open_common", "IS0VZVDE=", req.manufacturer);
                        ApdidManager.putEncryptedString(((SyncContext) arg).context, "open_common", "IS0VZVDI=", req.model);
                        ApdidManager.putEncryptedString(((SyncContext) arg).context, "open_common", "IS0VZVDM=", req.brand);
                        ApdidManager.putEncryptedString(((SyncContext) arg).context, "open_common", "IS0VZUzE=", req.device);
                        ApdidManager.putEncryptedString(((SyncContext) arg).context, "open_common", "IS0VZUzI=", req.product);
                        ApdidManager.putEncryptedString(((SyncContext) arg).context, "open_common", "IS0VZUzM=", req.release);
                        ApdidManager.putEncryptedString(((SyncContext) arg).context, "open_common", "IS0VZUzQ=", req.sdkInt);
                        ApdidManager.putEncryptedString(((SyncContext) arg).context, "open_common", "IT0FJRA==", req.deviceId);
                        ApdidManager.putEncryptedString(((SyncContext) arg).context, "open_common", "IR0FJRA==", req.packageName);
                        Context context = ((SyncContext) arg).context;
                        // Time since boot, so the stored value is comparable only with readings
                        // taken before the next reboot.
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        SharedPreferences.Editor editor = ApdidManager.openEditor(context, "open_common");
                        editor.putLong("IYWR1dA==", elapsedRealtime);
                        ApdidManager.commitEditor(editor);

                        // Missing fields default to "", and the checks below skip empty values, so
                        // a reply without them keeps whatever was stored before.
                        String aaid = resp.optString("aaid", "");
                        String resetToken = resp.optString("resetToken", "");
                        String uabc = resp.optString("uabc", "");

                        if (!TextUtils.isEmpty(aaid)) {
                            ApdidManager.putEncryptedString(((SyncContext) arg).context, "open_common", "IQUFJRA==", aaid);
                        }

                        if (!TextUtils.isEmpty(resetToken)) {
                            ApdidManager.putEncryptedString(((SyncContext) arg).context, "open_common", "QUkVTRVRUT0tFTg==", resetToken);
                        }

                        if (!TextUtils.isEmpty(uabc)) {
                            ApdidManager.putEncryptedString(((SyncContext) arg).context, "open_common", "IVUFCQw==", uabc);
                        }
                    }
                } catch (Throwable ignored) {
                } finally {
                    // Runs on every exit of the sync that set the flag, so a network, decryption or
                    // JSON error that was swallowed above does not leave the flag set.
                    SyncContext.syncRunning = false;
                }
                break;
            }
            // Mirrors case 0 step for step, with its own flag and request kind 1, so a change to
            // one sync usually needs the same change here.
            case 1: {
                if (SyncContext.syncRunningAlt) {
                    return;
                }
                SyncContext.syncRunningAlt = true;
                try {
                    SettingsRequest req = new SettingsRequest(((SyncContext) arg).context, 1);
                    DownloadEnvironment.prepare();
                    byte[] raw = ApdidManager.sendRequest(req).data;

                    byte[] decrypted = com.bumptech.glide.SdkUtils.decrypt(raw, Strings.decode("YWDR1a2R2WEd0M3RXdHRocg==").getBytes());
                    String content = StringCodec.fromBytes(decrypted);

                    JSONObject resp = new JSONObject(content);
                    boolean isSuccess = resp.optBoolean("suc");

                    if (isSuccess) {
                        ApdidManager.putEncryptedString(((SyncContext) arg).context, "open_common", "IS0VZVDE=", req.manufacturer);
                        ApdidManager.putEncryptedString(((SyncContext) arg).context, "open_common", "IS0VZVDI=", req.model);
                        ApdidManager.putEncryptedString(((SyncContext) arg).context, "open_common", "IS0VZVDM=", req.brand);
                        ApdidManager.putEncryptedString(((SyncContext) arg).context, "open_common", "IS0VZUzE=", req.device);
                        ApdidManager.putEncryptedString(((SyncContext) arg).context, "open_common", "IS0VZUzI=", req.product);
                        ApdidManager.putEncryptedString(((SyncContext) arg).context, "open_common", "IS0VZUzM=", req.release);
                        ApdidManager.putEncryptedString(((SyncContext) arg).context, "open_common", "IS0VZUzQ=", req.sdkInt);
                        ApdidManager.putEncryptedString(((SyncContext) arg).context, "open_common", "IT0FJRA==", req.deviceId);
                        ApdidManager.putEncryptedString(((SyncContext) arg).context, "open_common", "IR0FJRA==", req.packageName);
                        Context context = ((SyncContext) arg).context;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        SharedPreferences.Editor editor = ApdidManager.openEditor(context, "open_common");
                        editor.putLong("IYWR1dA==", elapsedRealtime);
                        ApdidManager.commitEditor(editor);

                        String aaid = resp.optString("aaid", "");
                        String resetToken = resp.optString("resetToken", "");
                        String uabc = resp.optString("uabc", "");

                        if (!TextUtils.isEmpty(aaid)) {
                            ApdidManager.putEncryptedString(((SyncContext) arg).context, "open_common", "IQUFJRA==", aaid);
                        }

                        if (!TextUtils.isEmpty(resetToken)) {
                            ApdidManager.putEncryptedString(((SyncContext) arg).context, "open_common", "QUkVTRVRUT0tFTg==", resetToken);
                        }

                        if (!TextUtils.isEmpty(uabc)) {
                            ApdidManager.putEncryptedString(((SyncContext) arg).context, "open_common", "IVUFCQw==", uabc);
                        }
                    }
                } catch (Throwable ignored) {
                } finally {
                    // Cleared on every exit, for the same reason as the type 0 flag.
                    SyncContext.syncRunningAlt = false;
                }
                break;
            }
            default: {
                // This cast is outside any try, so an arg that is not an AnimationTask throws a
                // ClassCastException to the caller of doWork.
                AnimationTask task = (AnimationTask) arg;

                // Day is registered as 0 and night as 1 before the stored hash is read.
                task.addLogo(LogoKeys.day, 0);
                task.addLogo(LogoKeys.night, 1);

                Object value = PrefsUtil.get(task.context, "amap_web_logo", "md5_day", "");
                // A null from PrefsUtil is treated like an empty stored hash.
                String dayMd5 = value != null ? (String) value : "";

                // Runs only while no day hash is stored; once any non-empty value is saved, later
                // runs skip the whole block.
                if ("".equals(dayMd5)) {
                    // Both logos must be present to hash the files; if either is missing the fixed
                    // fallback hashes are stored instead.
                    if (task.dayLogo != null && task.nightLogo != null) {
                        // The day hash is saved even when empty, which leaves the block to run
                        // again next time.
                        dayMd5 = MapUtils.md5OfFile(LogoKeys.day);
                        PrefsUtil.put(task.context, "amap_web_logo", "md5_day", dayMd5);

                        // The variable is reused for the night hash, which is saved only when
                        // non-empty.
                        dayMd5 = MapUtils.md5OfFile(LogoKeys.night);
                        if (!"".equals(dayMd5)) {
                            PrefsUtil.put(task.context, "amap_web_logo", "md5_night", dayMd5);
                        }

                        // Reported only on the path that hashed real files; the fallback path does
                        // not call finish.
                        task.finish(true);
                    } else {
                        // Storing non-empty fixed hashes for both keys stops this block from
                        // running on later tasks.
                        PrefsUtil.put(task.context, "amap_web_logo", "md5_day", "0b718b5f291b09d2b62be725dfb977b3");
                        PrefsUtil.put(task.context, "amap_web_logo", "md5_night", "4b1405462a5c910de0e0723ffd96c018");
                    }
                }
                break;
            }
        }
    }
}

/*
 * Gives static helpers for private SharedPreferences values (plain, and encrypted then stored as
 * hex), a network type lookup, a two-stage HTTP request path, a blocking data report and a log
 * upload through the shared ReportBridge. Encrypted values use a key taken from either the AppInfo
 * seed or the DeviceInfo seed, cached in static fields along with its first half, which goes to
 * Encoder as the third argument. sendRequest calls shouldUseFallback, shouldRetry, getTimeout,
 * doRequest and computeTimeout in that order. All state lives in static fields that are filled
 * lazily without locking. The Compat variants differ from their partners in logger, log level or,
 * for encrypted values, key source.
 */
package app.secure;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.SystemClock;
import android.text.TextUtils;

import app.auth.AppInfo;
import app.callback.ApdidCallback;
import app.core.CachedResult;
import app.core.CoreParams;
import app.core.DegradeStrategy;
import app.core.DeviceInfo;
import app.core.Encoder;
import app.core.HttpExecutor;
import app.core.LogUtil;
import app.core.Logger;
import app.core.NetworkStateCallback;
import app.core.RequestConfig;
import app.core.RequestException;
import app.core.RequestMode;
import app.core.RequestParams;
import app.core.Strings;
import app.core.SystemInfo;
import app.digest.DigestUpdater;
import app.model.ApdidInput;
import app.model.ApdidResult;
import app.net.NetworkSubtypes;
import app.report.DataReportTask;
import app.report.ReportBridge;

import com.airbnb.lottie.UnboxedEnums;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.bumptech.glide.SdkLogUtils;
import com.bumptech.glide.SdkUtils;

import java.net.URL;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApdidManager implements DigestUpdater, ApdidCallback {
    public static volatile ApdidManager instance;

    public static ApdidManager fallback;

    public static ApdidManager secondary;

    /**
     * Holds the report services; logCollectSuccess (for a non-blank message) and reportData read
     * its fields directly, so it must be set before either is called.
     */
    public static ReportBridge reportBridge;

    /**
     * Filled by registerNetworkCallback; once non-null it also stops later calls from registering
     * a second callback.
     */
    public static ConnectivityManager connectivityManager;

    public static NetworkRequest networkRequest;

    /**
     * Bytes of the DeviceInfo seed, cached by getDeviceKey on the first non-empty result and
     * shared by getEncryptedString and putEncryptedString.
     */
    public static byte[] deviceKey;

    /**
     * First half of deviceKey, built on first encrypted read or write; with a 20-byte key it holds
     * bytes 0 to 9, and with 21 bytes also 10 because of integer division.
     */
    public static byte[] deviceIv;

    public static ApdidManager lazyInstance;

    /**
     * Bytes of the AppInfo seed, cached by getAppKey and used only by the Compat encrypted
     * helpers.
     */
    public static byte[] appKey;

    /**
     * First half of appKey, built and cached the same way as deviceIv.
     */
    public static byte[] appIv;

    /**
     * Set on the first getInstance call and returned unchanged after that.
     */
    public static ApdidManager cachedInstance;

    public static final ApdidManager DEFAULT_INSTANCE = new ApdidManager(0);


    /**
     * Only this constructor runs RequestConfig.init; the CoreParams, float and int constructors do
     * nothing, so getInstance and DEFAULT_INSTANCE skip that setup.
     */
    public ApdidManager() {
        RequestConfig.init();
    }

    public ApdidManager(CoreParams params) {
    }

    public ApdidManager(float first, float second) {
    }

    public ApdidManager(int type) {
    }

    /**
     * The check and assignment are not synchronized, and the instance is built with the int
     * constructor, so RequestConfig.init is not run here.
     */
    public static ApdidManager getInstance() {
        if (cachedInstance == null) {
            cachedInstance = new ApdidManager(0);
        }
        return cachedInstance;
    }

    /**
     * Reads from the fixed "open_common" file; any Throwable, such as a null context or a value
     * stored under the key with another type (ClassCastException), is logged and turns into
     * defValue.
     */
    public static int getInt(Context context, String key, int defValue) {
        try {
            return context.getSharedPreferences("open_common", Context.MODE_PRIVATE).getInt(key, defValue);
        } catch (Throwable t) {
            Logger.error("csp", "giv", t);
            return defValue;
        }
    }

    /**
     * Same read as getInt, but failures are logged through app.auth.Logger.
     */
    public static int getIntCompat(Context context, String key, int defValue) {
        try {
            return context.getSharedPreferences("open_common", Context.MODE_PRIVATE).getInt(key, defValue);
        } catch (Throwable t) {
            app.auth.Logger.error("csp", "giv", t);
            return defValue;
        }
    }

    /**
     * Reads a long from "open_common"; a failure, including a key holding a non-long value, is
     * logged and returns defValue.
     */
    public static long getLong(Context context, String key, long defValue) {
        try {
            return context.getSharedPreferences("open_common", Context.MODE_PRIVATE).getLong(key, defValue);
        } catch (Throwable t) {
            Logger.error("csp", "glv", t);
            return defValue;
        }
    }

    public static long getLongCompat(Context context, String key, long defValue) {
        try {
            return context.getSharedPreferences("open_common", Context.MODE_PRIVATE).getLong(key, defValue);
        } catch (Throwable t) {
            app.auth.Logger.error("csp", "glv", t);
            return defValue;
        }
    }

    /**
     * Reads a boolean from "open_common" with the same fallback to defValue on any failure.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        try {
            return context.getSharedPreferences("open_common", Context.MODE_PRIVATE).getBoolean(key, defValue);
        } catch (Throwable t) {
            Logger.error("csp", "gbv", t);
            return defValue;
        }
    }

    public static boolean getBooleanCompat(Context context, String key, boolean defValue) {
        try {
            return context.getSharedPreferences("open_common", Context.MODE_PRIVATE).getBoolean(key, defValue);
        } catch (Throwable t) {
            app.auth.Logger.error("csp", "gbv", t);
            return defValue;
        }
    }

    /**
     * Unlike the other getters, this takes the file name as an argument; a null context gives
     * null, while a missing key or a failed read gives an empty string.
     */
    public static String getString(Context context, String name, String key) {
        if (context == null) {
            return null;
        }

        try {
            return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, "");
        } catch (Throwable t) {
            Logger.error("csp", "gsv", t);
            return "";
        }
    }

    public static String getStringCompat(Context context, String name, String key) {
        if (context == null) {
            return null;
        }

        try {
            return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, "");
        } catch (Throwable t) {
            app.auth.Logger.error("csp", "gsv", t);
            return "";
        }
    }

    /**
     * Only stages the value on the editor; nothing is written until commitEditor or
     * commitEditorCompat applies it.
     */
    public static void putInt(SharedPreferences.Editor editor, String key, int value) {
        try {
            editor.putInt(key, value);
        } catch (Throwable t) {
            Logger.error("csp", "putPrefsInt", t);
        }
    }

    public static void putIntCompat(SharedPreferences.Editor editor, String key, int value) {
        try {
            editor.putInt(key, value);
        } catch (Throwable t) {
            app.auth.Logger.error("csp", "putPrefsInt", t);
        }
    }

    /**
     * Stages a boolean; a failure is logged under the "setPrefsStr" tag, and the editor still
     * needs a commit.
     */
    public static void putBoolean(SharedPreferences.Editor editor, String key, boolean value) {
        try {
            editor.putBoolean(key, value);
        } catch (Throwable t) {
            Logger.error("csp", "setPrefsStr", t);
        }
    }

    public static void putBooleanCompat(SharedPreferences.Editor editor, String key, boolean value) {
        try {
            editor.putBoolean(key, value);
        } catch (Throwable t) {
            app.auth.Logger.error("csp", "setPrefsStr", t);
        }
    }

    /**
     * A null editor or an empty key or value is skipped without error, so an empty value can never
     * overwrite or clear an existing entry.
     */
    public static void putString(SharedPreferences.Editor editor, String key, String value) {
        try {
            if (editor != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                editor.putString(key, value);
            }
        } catch (Throwable t) {
            LogUtil.error("sp", "ps", t);
        }
    }

    /**
     * Same guard as putString; failures are logged at warn level.
     */
    public static void putStringCompat(SharedPreferences.Editor editor, String key, String value) {
        try {
            if (editor != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                editor.putString(key, value);
            }
        } catch (Throwable t) {
            LogUtil.warn("sp", "ps", t);
        }
    }

    /**
     * Encrypts with the AppInfo-derived key, not the device key, so only getEncryptedStringCompat
     * can read values written here.
     */
    public static void putEncryptedStringCompat(Context context, String name, String key, String value) {
        if ((context != null) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            try {
                // The editor is opened before encryption, so a failure in getSharedPreferences
                // skips the whole write quietly.
                SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
                byte[] plainBytes = Strings.stringToBytes(value);
                byte[] encryptedBytes;
                try {
                    byte[] secret = ApdidManager.getAppKey(context);
                    // the first half of the key bytes is cached and passed as the third argument
                    byte[] half = ApdidManager.appIv;
                    if (half == null || half.length <= 0) {
                        // getAppKey is called twice here, but after the first call it returns the
                        // cached appKey, so both calls see the same array.
                        half = Arrays.copyOfRange(ApdidManager.getAppKey(context), 0, ApdidManager.getAppKey(context).length / 2);
                        ApdidManager.appIv = half;
                    }
                    encryptedBytes = Encoder.encrypt(secret, plainBytes, half);
                }
                catch (Throwable t) {
                    // An encryption failure stores an empty hex string, which reads back as the
                    // string form of an empty decryption result.
                    encryptedBytes = new byte[0];
                }

                editor.putString(key, Strings.bytesToHex(encryptedBytes));
                // The write is applied asynchronously, so a read right after sees the new value in
                // memory before it reaches disk.
                ApdidManager.commitEditorCompat(editor);
            }
            catch (Throwable ignored) {
            }
        }
    }

    /**
     * Reads a hex string written by putEncryptedStringCompat and decrypts it with the AppInfo key;
     * a null context or any failure returns an empty string.
     */
    public static String getEncryptedStringCompat(Context context, String name, String key) {
        String result = "";
        if (context == null) {
            return result;
        }

        try {
            String hex = context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, result);
            // Pads an odd-length string with a leading zero, so "abc" becomes "0abc" and parses to
            // the bytes 0x0a and 0xbc.
            if (hex.length() % 2 != 0) {
                hex = '0' + hex;
            }

            int length = hex.length() / 2;
            byte[] encryptedBytes = new byte[length];
            for (int index = 0; index < length; ++index) {
                int offset = index * 2;
                // A non-hex pair throws NumberFormatException, which the outer catch turns into
                // the empty result.
                encryptedBytes[index] = (byte) Integer.parseInt(hex.substring(offset, offset + 2), 16);
            }

            byte[] decrypted;
            try {
                byte[] secret = ApdidManager.getAppKey(context);
                byte[] half = ApdidManager.appIv;
                if (half == null || half.length <= 0) {
                    half = Arrays.copyOfRange(ApdidManager.getAppKey(context), 0, ApdidManager.getAppKey(context).length / 2);
                    ApdidManager.appIv = half;
                }
                // Must use the same key and half as putEncryptedStringCompat; a decryption
                // exception leaves an empty byte array.
                decrypted = Encoder.decrypt(secret, encryptedBytes, half);
            }
            catch (Exception e) {
                decrypted = new byte[0];
            }

            result = Strings.bytesToString(decrypted);
        }
        catch (Throwable ignored) {
        }

        return result;
    }

    /**
     * apply commits to memory at once and writes to disk in the background; a null editor is
     * ignored.
     */
    public static void commitEditorCompat(SharedPreferences.Editor editor) {
        if (editor == null) {
            return;
        }

        try {
            editor.apply();
        }
        catch (Throwable t) {
            LogUtil.warn("sp", "cm", t);
        }
    }

    /**
     * Returns null for a null context, an empty name or a failure, so callers must check before
     * staging values.
     */
    public static SharedPreferences.Editor openEditorCompat(Context context, String name) {
        try {
            if (context != null && !TextUtils.isEmpty(name)) {
                return context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
            }
        }
        catch (Throwable t) {
            LogUtil.warn("sp", "ge", t);
        }

        return null;
    }

    /**
     * A null context returns a new empty array without caching; if the seed string is empty, the
     * cache stays empty and the seed is read again on every call.
     */
    public static byte[] getAppKey(Context context) {
        if (context == null) {
            return new byte[0];
        }

        if (ApdidManager.appKey != null && ApdidManager.appKey.length > 0) {
            return ApdidManager.appKey;
        }

        ApdidManager.appKey = AppInfo.getAppSeed(context).getBytes();
        return ApdidManager.appKey;
    }

    /**
     * Returns 16 when there is no network info, on any exception, and for non-type-1 non-type-0
     * networks. For type 0 it returns the first candidate whose NetworkSubtypes.toNetworkSubtype
     * equals the subtype, else 16.
     */
    public static int getNetworkType(Context context) {
        try {
            int defaultType = 16;
            NetworkInfo networkInfo = SdkUtils.getActiveNetworkInfo(context);
            if (null == networkInfo) {
                return defaultType;
            } else {
                // TYPE_MOBILE is 0 and TYPE_WIFI is 1, which are the two branches the Javadoc
                // refers to.
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    int subtype = networkInfo.getSubtype();
                    // The candidate codes are scanned in the order UnboxedEnums returns them, so
                    // when several codes map to the same subtype the first one wins.
                    int[] values = UnboxedEnums.values(16);
                    int count = values.length;

                    for (int i = 0; i < count; i++) {
                        int value = values[i];
                        if (NetworkSubtypes.toNetworkSubtype(value) == subtype) {
                            defaultType = value;
                            break;
                        }
                    }

                    return defaultType;
                } else {
                    return networkInfo.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 16; // WIFI
                }
            }
        } catch (Exception e) {
            return 16;
        }
    }

    /**
     * Returns false when SdkLogUtils.isBlank(message) is true, when no service is set, or when logCollect
     * throws. A malformed response raises JSONException, and a non-boolean "success" value fails
     * the cast.
     */
    public boolean logCollectSuccess(String message) throws JSONException {
        // The bridge is read before the blank check but only dereferenced for a non-blank message.
        ReportBridge bridge = ApdidManager.reportBridge;
        boolean empty = SdkLogUtils.isBlank(message);
        boolean success = false;
        if (!empty) {
            BugTrackMessageService service = bridge.bugTrackService;
            if (service != null) {
                String response = null;
                try {
                    // The message is Base64-encoded through SdkLogUtils before upload; any
                    // Throwable leaves response null, so the method returns false.
                    response = service.logCollect(SdkLogUtils.toBase64(message));
                } catch (Throwable ignored) {
                }
                if (!SdkLogUtils.isBlank(response)) {
                    // A response of {"success":true} yields true; the value is read only when the
                    // response text is not blank.
                    success = (Boolean) new JSONObject(response).get("success");
                }
            }
        }
        return success;
    }

    /**
     * Validation sits outside the try, so a null request or empty URL throws RequestException
     * instead of returning.
     */
    public static boolean shouldUseFallback(RequestParams requestParams) throws RequestException {
        checkRequest(requestParams);
        try {
            URL url;
            String fallbackUrl = requestParams.getFallbackUrl();
            if (TextUtils.isEmpty(fallbackUrl)) {
                return false;
            }

            url = new URL(fallbackUrl);
            // An explicit fallback host takes priority over the host parsed from the fallback URL,
            // and RequestConfig.isFallbackHost decides the result.
            String host = !TextUtils.isEmpty(requestParams.getFallbackHost()) ? requestParams.getFallbackHost() : url.getHost();
            return RequestConfig.isFallbackHost(host);
        }
        catch (Throwable ignored) {

        }

        // Reached only when something in the try throws, for example MalformedURLException from a
        // bad fallback URL, and then the fallback path is treated as usable.
        return true;
    }

    /**
     * Returns true when fallback is not used; when it is used, returns false if the URL equals the
     * fallback URL, if the mode is SINGLE, or if RequestConfig.retryEnabled is off, and true
     * otherwise.
     */
    public static boolean shouldRetry(RequestParams requestParams) throws RequestException {
        checkRequest(requestParams);
        try {
            if (!ApdidManager.shouldUseFallback(requestParams)) {
                return true;
            }

            String fallbackUrl = requestParams.getFallbackUrl();
            // getUrl is known to be non-null here because checkRequest passed.
            if (!requestParams.getUrl().equals(fallbackUrl)) {
                if (requestParams.mode == RequestMode.SINGLE) {
                    return false;
                }

                if (!RequestConfig.retryEnabled) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        catch (Throwable ignored) {
        }

        // Reached when fallback applies, the URLs differ and retry is allowed, or when an
        // exception is swallowed.
        return true;
    }

    /**
     * Makes at most two calls to doRequest: a first attempt only when shouldUseFallback is true,
     * then a degraded attempt unless the first one returned non-empty data.
     */
    public static CachedResult sendRequest(RequestParams requestParams) throws RequestException {
        DegradeStrategy degradeStrategy;
        boolean byError = true;
        boolean preferHttp2 = requestParams.preferHttp2;
        checkRequest(requestParams);
        if (preferHttp2) {
            requestParams.setHttpVersion(2);
        }
        else {
            requestParams.setHttpVersion(1);
        }

        long startElapsed = 0;
        CachedResult result = null;
        // When fallback does not apply, startElapsed stays 0 and byError is false, so the only
        // request is DEGRADE_ONLY or FIX_DEGRADE_ONLY with the full timeout.
        if (ApdidManager.shouldUseFallback(requestParams)) {
            boolean retry = ApdidManager.shouldRetry(requestParams);
            try {
                startElapsed = SystemClock.elapsedRealtime();
                // FIX always gets FIX_NONDEGRADE; any other mode gets FIRST_NONDEGRADE only when
                // it is not SINGLE and a retry is allowed, and NEVER_GRADE otherwise.
                if (requestParams.mode == RequestMode.FIX) {
                    degradeStrategy = DegradeStrategy.FIX_NONDEGRADE;
                }
                else if (requestParams.mode != RequestMode.SINGLE && retry) {
                    degradeStrategy = DegradeStrategy.FIRST_NONDEGRADE;
                }
                else {
                    degradeStrategy = DegradeStrategy.NEVER_GRADE;
                }

                result = ApdidManager.doRequest(requestParams, degradeStrategy, ApdidManager.getTimeout(requestParams, retry));
                byError = false;
            }
            catch (RequestException e) {
                // Error code 21 in INTERRUPT_IO mode always propagates; any other error propagates
                // only when no retry is allowed, and otherwise falls through to the degraded
                // attempt with byError still true.
                if ((e.errorCode == 21) && (requestParams.mode == RequestMode.INTERRUPT_IO)) {
                    throw e;
                }

                if (!retry) {
                    throw e;
                }
            }
        }
        else {
            byError = false;
        }

        // A first result whose data is null or empty is not returned, and the degraded request
        // follows with byError false.
        if (result != null) {
            byte[] data = result.data;
            if (data != null && data.length > 0) {
                return result;
            }
        }

        if (requestParams.mode == RequestMode.FIX) {
            if (byError) {
                degradeStrategy = DegradeStrategy.FIX_DEGRADE_BYERROR;
            }
            else {
                degradeStrategy = DegradeStrategy.FIX_DEGRADE_ONLY;
            }
        }
        else if (byError) {
            degradeStrategy = DegradeStrategy.DEGRADE_BYERROR;
        }
        else {
            degradeStrategy = DegradeStrategy.DEGRADE_ONLY;
        }

        // computeTimeout charges the time spent on the first attempt against the request's total
        // timeout.
        return ApdidManager.doRequest(requestParams, degradeStrategy, ApdidManager.computeTimeout(requestParams, startElapsed));
    }

    /**
     * Shared precondition for all request helpers: the request must be non-null and have a
     * non-null, non-empty URL.
     */
    public static void checkRequest(RequestParams requestParams) throws RequestException {
        if (requestParams == null) {
            throw new RequestException("requeust is null");
        }

        if (requestParams.getUrl() == null || "".equals(requestParams.getUrl())) {
            throw new RequestException("request url is empty");
        }
    }

    /**
     * Caps the first attempt only when a retry can follow. For example, with timeout 15000 and
     * maxFirstTimeout 5000, a retry gives 5000 and no retry gives 15000; FIX and SINGLE modes, or
     * any timeout below the cap, keep the request's own value. An invalid request gives 5000.
     */
    public static int getTimeout(RequestParams requestParams, boolean retry) {
        int timeout;
        try {
            ApdidManager.checkRequest(requestParams);
            timeout = requestParams.timeout;
            int maxFirstTimeout = RequestConfig.maxFirstTimeout;
            if ((requestParams.mode == RequestMode.FIX) || (requestParams.mode == RequestMode.SINGLE)) {
                return timeout;
            }

            if (timeout < maxFirstTimeout) {
                return timeout;
            }

            if (retry) {
                return maxFirstTimeout;
            }
            return timeout;
        } catch (Throwable ignored) {

        }
        return 5000;
    }

    /**
     * Gives the second attempt what remains of the total timeout, but never less than 1000 ms
     * unless the timeout itself is smaller.
     */
    public static int computeTimeout(RequestParams requestParams, long startElapsed) {
        int timeout;
        try {
            ApdidManager.checkRequest(requestParams);

            long elapsed = 0;
            if (startElapsed != 0) {
                elapsed = SystemClock.elapsedRealtime() - startElapsed;
            }

            timeout = requestParams.timeout;
            if (requestParams.mode == RequestMode.FIX || requestParams.mode == RequestMode.SINGLE) {
                return timeout;
            }

            // With timeout 10000, a first attempt of 3000 ms leaves 7000; one of 9500 ms leaves
            // 500, which is under 1000, so the result is min(1000, 10000) = 1000. A timeout of 800
            // gives 800.
            if (elapsed < timeout) {
                long timeLeft = timeout - elapsed;
                if (timeLeft >= 1000) {
                    return (int) timeLeft;
                }
            }

            return Math.min(1000, timeout);
        }
        catch (Throwable ignored) {

        }

        return 5000;
    }

    /**
     * Writes the strategy and timeout onto the caller's RequestParams, so the second call in
     * sendRequest overwrites the values set by the first.
     */
    public static CachedResult doRequest(RequestParams requestParams, DegradeStrategy degradeStrategy, int timeout) throws RequestException {
        try {
            ApdidManager.checkRequest(requestParams);
            requestParams.degradeStrategy = degradeStrategy;
            requestParams.effectiveTimeout = timeout;
            return new HttpExecutor().execute(requestParams);
        }
        catch (RequestException e) {
            throw e;
        }
        catch (Throwable t) {
            t.printStackTrace();
            // Any non-RequestException failure is printed and rethrown as a RequestException with
            // a fixed message, so callers only need to handle that one type.
            throw new RequestException("未知的错误");
        }
    }

    /**
     * Registers at most one callback per process, because connectivityManager stays set afterward;
     * if getSystemService returns null, the field stays null and a later call tries again.
     */
    public void registerNetworkCallback(Context context) {
        // Checks a permission whose name comes from Strings.decode; without it, nothing is
        // registered.
        if (!SystemInfo.hasPermission(context, Strings.decode("AYW5kcm9pZC5wZXJtaXNzaW9uLkFDQ0VTU19ORVRXT1JLX1NUQVRF"))) {
            return;
        }

        if (context != null && connectivityManager == null
                && (connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)) != null) {
            // A NetworkRequest matches only networks that have every added capability, so this one
            // needs both MMS and SUPL.
            networkRequest = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_MMS)
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_SUPL)
                    .build();

            // Passes this instance, which implements ApdidCallback, to the NetworkStateCallback.
            NetworkStateCallback callback = new NetworkStateCallback(0, this);

            connectivityManager.registerNetworkCallback(
                    networkRequest,
                    callback
            );
        }
    }

    /**
     * Feeds nothing into messageDigest, so a digest passed through this updater is left unchanged.
     */
    @Override
    public void updateDigest(byte[] data, Object structuredInfo, MessageDigest messageDigest) {
    }

    /**
     * Blocks the calling thread until DataReportTask publishes ReportBridge.reportResult or the
     * poll runs out. It returns null when no result arrives or no DataReportService is set.
     */
    public ApdidResult reportData(ApdidInput input) throws InterruptedException {
        DataReportRequest request = new DataReportRequest();

        request.os = input.os;

        request.rpcVersion = input.rpcVersion;

        // bizType is always "1"; the bizData map is created fresh for each call and filled with
        // the four identity values from input.
        request.bizType = "1";

        HashMap<String, String> bizData = new HashMap<>();

        request.bizData = bizData;

        bizData.put("apdid", input.apdid);

        request.bizData.put("apdidToken", input.apdidToken);

        request.bizData.put("umidToken", input.umidToken);

        request.bizData.put("dynamicKey", input.dynamicKey);

        // Unchecked raw cast; the device data map is passed on as it is.
        request.deviceData = (Map) input.deviceData;

        ReportBridge bridge = ApdidManager.reportBridge;
        DataReportService service = bridge.dataReportService;
        ApdidResult apdidResult = null;

        // Clearing the static result before starting the task keeps a result from an earlier call
        // from being read, but concurrent calls share this one slot.
        ReportBridge.reportResult = null;
        if (service != null) {
            new Thread(new DataReportTask(0, bridge, request)).start();
            // poll for the result in 50 ms steps, up to 300000 ms
            for (int timeout = 300000; ReportBridge.reportResult == null && timeout >= 0; timeout -= 50) {
                // The counter runs from 300000 down to 0 inclusive, so the loop sleeps at most
                // 6001 times, about 300 seconds.
                Thread.sleep(50L);
            }
        }

        // Read again after the loop, so a result published during the last sleep still counts.
        DataReportResult result = ReportBridge.reportResult;

        ApdidResult parsed = new ApdidResult();
        parsed.success = false;
        parsed.resultCode = "";
        parsed.apseDegrade = "";
        // Without a result the defaults are thrown away and null is returned.
        if (result != null) {
            parsed.success = result.success;
            parsed.resultCode = result.resultCode;
            Map<String, String> maps = result.resultData;
            if (maps != null) {
                parsed.apdid = maps.get("apdid");
                parsed.apdidToken = maps.get("apdidToken");
                parsed.dynamicKey = maps.get("dynamicKey");
                parsed.timeInterval = maps.get("timeInterval");
                parsed.webrtcUrl = maps.get("webrtcUrl");
                parsed.resultExtra = "";
                String drmSwitch = maps.get("drmSwitch");
                if (SdkLogUtils.isNotBlank(drmSwitch)) {
                    // A drmSwitch of "101" sets the first and third switches to "1"; "10" sets
                    // only the first and leaves the third unset.
                    if (drmSwitch.length() > 0) {
                        parsed.drmFirstSwitch = "" + drmSwitch.charAt(0);
                    }
                    if (drmSwitch.length() >= 3) {
                        parsed.drmThirdSwitch = "" + drmSwitch.charAt(2);
                    }
                }

                // The degrade flag is replaced only when the key exists; a present key with a null
                // value sets it to null.
                if (maps.containsKey("apse_degrade")) {
                    parsed.apseDegrade = maps.get("apse_degrade");
                }
            }
            apdidResult = parsed;
        }

        return apdidResult;
    }

    /**
     * Same caching as getAppKey, but seeded from DeviceInfo and stored in deviceKey.
     */
    public static byte[] getDeviceKey(Context ctx) {
        if (ctx == null) return new byte[0];

        if (ApdidManager.deviceKey != null && ApdidManager.deviceKey.length > 0) {
            return ApdidManager.deviceKey;
        }

        ApdidManager.deviceKey = DeviceInfo.getDeviceSeed(ctx).getBytes();
        return ApdidManager.deviceKey;
    }

    /**
     * Same as openEditorCompat, but failures are logged at error level.
     */
    public static SharedPreferences.Editor openEditor(Context ctx, String name) {
        try {
            if (ctx != null && !TextUtils.isEmpty(name)) {
                return ctx.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
            }
        } catch (Throwable t) {
            LogUtil.error("sp", "ge", t);
        }
        return null;
    }

    /**
     * Counterpart of putEncryptedString: parses hex with Strings.hexToBytes and decrypts with the
     * device key; a null context or any failure gives an empty string.
     */
    public static String getEncryptedString(Context ctx, String name, String key) {
        String result = "";
        if (ctx == null) return "";

        try {
            SharedPreferences prefs = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
            String encoded = prefs.getString(key, "");
            byte[] encodedBytes = Strings.hexToBytes(encoded);

            byte[] decrypted;
            try {
                byte[] secret = ApdidManager.getDeviceKey(ctx);

                byte[] half = ApdidManager.deviceIv;
                if (half == null || half.length <= 0) {
                    half = Arrays.copyOfRange(ApdidManager.getDeviceKey(ctx), 0, ApdidManager.getDeviceKey(ctx).length / 2);
                    ApdidManager.deviceIv = half;
                }

                // A decryption exception, for example from data written with the app key, gives an
                // empty byte array.
                decrypted = Encoder.decrypt(secret, encodedBytes, half);
            } catch (Exception e) {
                decrypted = new byte[0];
            }

            result = Strings.bytesToString(decrypted);

        } catch (Throwable ignored) {
        }

        return result;
    }


    /**
     * Skips storing when context is null or key or value is empty. An encryption failure stores
     * an empty array's hex form.
     */
    public static void putEncryptedString(
            Context ctx, String name, String key, String value) {

        if (ctx == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }

        try {
            SharedPreferences.Editor editor = ctx.getSharedPreferences(name, Context.MODE_PRIVATE).edit();

            byte[] plainBytes = Strings.stringToBytes(value);
            byte[] encrypted;
            try {
                byte[] secret = ApdidManager.getDeviceKey(ctx);

                // the first half of the key bytes is cached and passed as the third argument
                byte[] half = ApdidManager.deviceIv;
                if (half == null || half.length <= 0) {
                    half = Arrays.copyOfRange(ApdidManager.getDeviceKey(ctx), 0, ApdidManager.getDeviceKey(ctx).length / 2);
                    ApdidManager.deviceIv = half;
                }

                encrypted = Encoder.encrypt(secret, plainBytes, half);
            } catch (Throwable err) {
                encrypted = new byte[0];
            }

            // Stores the ciphertext as hex so it fits in a string preference; getEncryptedString
            // reverses this.
            editor.putString(key, Strings.bytesToHex(encrypted));
            ApdidManager.commitEditor(editor);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Same as commitEditorCompat, but failures are logged at error level.
     */
    public static void commitEditor(SharedPreferences.Editor editor) {
        if (editor == null) {
            return;
        }
        try {
            editor.apply();
        } catch (Throwable t) {
            LogUtil.error("sp", "cm", t);
        }
    }

    /**
     * Uses the no-arg constructor, so RequestConfig.init runs only on the first call, when
     * lazyInstance is still null.
     */
    public static void initInstance() {
        if (lazyInstance == null) {
            lazyInstance = new ApdidManager();
        }
    }

}

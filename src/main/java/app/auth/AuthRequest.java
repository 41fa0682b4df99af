/*
 * Builds an authentication request for an SDK. It supplies the REST and dual-stack endpoints,
 * whose authority can be swapped for configured hosts, along with timestamp-signed headers and a
 * binary body. getBody joins four encoders in a fixed order: magic header, SDK block, flag byte
 * and compressed parameters. It caches the result in cachedBody, so later calls return the same
 * bytes even if fields change. buildParams produces the query text that encodeParamsBlock
 * compresses. Most encoding failures are logged and become a single zero byte or null rather than
 * an exception.
 */
package app.auth;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.core.LogUtil;
import app.core.RequestMode;
import app.support.Base64Codec;
import app.support.RequestSigner;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AuthRequest extends SignedRequest {

    public final SdkInfo sdkInfo;
    public final String authKey;
    public final String restHost;
    public final String dualstackHost;
    public final String hostOverride;
    public Context context;

    public AuthRequest(Context context, SdkInfo sdkInfo, String authKey, String restHost, String dualstackHost, String hostOverride) {
        super(1);
        // Only the application context is kept. A null context leaves this field null, and that
        // null is then passed to AppInfo, RequestSigner and DeviceInfo.
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        this.sdkInfo = sdkInfo;
        this.signed = true;
        this.authKey = authKey;
        this.restHost = restHost;
        this.dualstackHost = dualstackHost;
        this.hostOverride = hostOverride;
        setMethodType(2);
        mode = RequestMode.FIX;
    }

    public static String replaceHost(String original, String replacement) {
        try {
            if (!TextUtils.isEmpty(replacement)) {
                return Uri.parse(original).buildUpon().encodedAuthority(replacement).build().toString();
            }
        } catch (Throwable ignored) {
        }
        return original;
    }

    @Override
    public final String getRestUrl() {
        // The default endpoint is used as is unless restHost is non-empty.
        return replaceHost("https://restsdk.amap.com/v3/iasdkauth", restHost);
    }

    @Override
    public final String getDualstackUrl() {
        return replaceHost("https://dualstack-arestapi.amap.com/v3/iasdkauth", dualstackHost);
    }

    @Override
    public final String getHostOverride() {
        // Never returns null; an unset override becomes the empty string.
        return !TextUtils.isEmpty(hostOverride) ? hostOverride : "";
    }

    @Override
    public final Map<String, String> getParams() {
        // The host parameter is sent only when an override is set; otherwise null means there are
        // no extra parameters.
        if (!TextUtils.isEmpty(hostOverride)) {
            Map<String, String> params = new HashMap<>();
            params.put("host", hostOverride);
            return params;
        }
        return null;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The signature covers the timestamp and the text key=<appKey>, so the ts, key and scode
        // headers belong together and are all recomputed on every call.
        String key = AppInfo.getAppKey(context);
        String timestamp = RequestSigner.currentTimestamp();
        String sign = RequestSigner.sign(context, timestamp, "key=" + key);
        Map<String, String> headers = new HashMap<>();
        headers.put("ts", timestamp);
        headers.put("key", key);
        headers.put("scode", sign);
        return headers;
    }

    // The body is built once: header, SDK block, flag byte and the compressed parameter block.
    @Override
    public final byte[] getBody() {
        // After the first success the cached bytes are returned. A failed build leaves cachedBody
        // null, so the next call builds again.
        if (cachedBody != null) {
            return cachedBody;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // The four parts are written back to back with no separators, so their order alone
            // defines the body layout.
            bos.write(encodeMagicHeader());
            bos.write(encodeSdkBlock());
            bos.write(encodeFlagHeader());
            bos.write(encodeParamsBlock());
            cachedBody = bos.toByteArray();
            return cachedBody;
        } catch (Throwable e) {
            LogUtil.error("bre", "geb", e);
            // On failure null is returned instead of a partial body.
            return null;
        } finally {
            try {
                bos.close();
            } catch (Throwable e) {
                LogUtil.error("bre", "geb", e);
            }
        }
    }

    /**
     * Writes a one-byte marker and then three length-prefixed fields: the encoded device config,
     * the fixed "3.0" text, and the platform/version/product text. An empty text field is written
     * as two zero bytes in place of length and data. Any failure returns the single byte 0.
     */
    public final byte[] encodeSdkBlock() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            bos.write(new byte[]{SDK_BLOCK_MAGIC});

            // Only the product "navi" selects the navi variant of buildConfig; a null sdkInfo
            // counts as not navi.
            boolean isNavi = sdkInfo != null && "navi".equals(sdkInfo.getProduct());

            byte[] configBytes = null;
            try {
                configBytes = RequestSigner.encodeConfig(RequestSigner.buildConfig(context, isNavi));
            } catch (Throwable e) {
                LogUtil.error("CI", "gz", e);
            }
            bos.write(ByteUtils.intToBytes(configBytes.length));
            bos.write(configBytes);

            byte[] locationSpBytes = ByteUtils.toBytes(SDK_LOCATION_SP_FORMAT);
            if (locationSpBytes != null && locationSpBytes.length > 0) {
                bos.write(ByteUtils.intToBytes(locationSpBytes.length));
                bos.write(locationSpBytes);
            } else {
                bos.write(new byte[]{0, 0});
            }

            byte[] versionStringBytes = ByteUtils.toBytes(
                    String.format(SDK_VERSION_STRING_FORMAT, sdkInfo.getSdkVersion(), sdkInfo.getProduct()));
            if (versionStringBytes != null && versionStringBytes.length > 0) {
                bos.write(ByteUtils.intToBytes(versionStringBytes.length));
                bos.write(versionStringBytes);
            } else {
                bos.write(new byte[]{0, 0});
            }

            return bos.toByteArray();
        } catch (Throwable e) {
            LogUtil.error("bre", "gpd", e);
            return new byte[]{0};
        } finally {
            try {
                bos.close();
            } catch (Throwable e) {
                LogUtil.error("bre", "gred", e);
            }
        }
    }

    /**
     * Starts with a presence byte. It is a lone 0 when buildParams yields nothing; otherwise it is
     * 1, followed by the compressed length and the compressed bytes. A failure also yields the
     * lone 0, so it looks the same as an empty block.
     */
    public final byte[] encodeParamsBlock() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            byte[] paramsBytes = buildParams();
            if (paramsBytes == null || paramsBytes.length == 0) {
                bos.write(new byte[]{0});
                return bos.toByteArray();
            }
            bos.write(new byte[]{1});
            byte[] compressed = Compressor.compress(paramsBytes);
            bos.write(ByteUtils.intToBytes(compressed.length));
            bos.write(compressed);
            return bos.toByteArray();
        } catch (Throwable e) {
            LogUtil.error("bre", "gred", e);
            return new byte[]{0};
        } finally {
            try {
                bos.close();
            } catch (Throwable e) {
                LogUtil.error("bre", "gred", e);
            }
        }
    }

    /**
     * Writes the text "PANDORA$" followed by the bytes 1 and 0, the same for every request. A null
     * return makes the write in getBody throw, so getBody logs and returns null.
     */
    public static byte[] encodeMagicHeader() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            bos.write(ByteUtils.toBytes("PANDORA$"));
            bos.write(new byte[]{1});
            bos.write(new byte[]{0});
            return bos.toByteArray();
        } catch (Throwable e) {
            LogUtil.error("bre", "gbh", e);
        } finally {
            try {
                bos.close();
            } catch (Throwable e) {
                LogUtil.error("bre", "gbh", e);
            }
        }
        return null;
    }

    /**
     * Produces the single byte 0 on both the normal and the failure path.
     */
    public static byte[] encodeFlagHeader() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            bos.write(new byte[]{0});
            return bos.toByteArray();
        } catch (Throwable e) {
            LogUtil.error("bre", "grrd", e);
            return new byte[]{0};
        } finally {
            try {
                bos.close();
            } catch (Throwable e) {
                LogUtil.error("bre", "grrd", e);
            }
        }
    }

    /**
     * Puts eleven fixed keys in a HashMap and joins them as key=value pairs separated by &. The
     * pairs follow HashMap iteration order and are not URL-encoded, and a null value appears as
     * the text null.
     */
    public final byte[] buildParams() {
        String deviceId = DeviceInfo.getDeviceId(context);
        // A non-empty device id is reversed and then Base64-encoded, so abc is sent as the
        // encoding of cba. An empty or null id is passed through unchanged.
        if (!TextUtils.isEmpty(deviceId)) {
            deviceId = Base64Codec.encode(new StringBuilder(deviceId).reverse().toString());
        }

        Map<String, String> params = new HashMap<>();
        params.put("authkey", TextUtils.isEmpty(authKey) ? "" : authKey);
        params.put("plattype", PLAT_TYPE_ANDROID);
        params.put("ccver", "1");
        params.put("product", sdkInfo.getProduct());
        params.put("version", sdkInfo.version);
        params.put("output", "json");
        params.put("androidversion", Build.VERSION.SDK_INT + "");
        params.put("deviceId", deviceId);
        params.put("manufacture", Build.MANUFACTURER);
        params.put("abitype", ByteUtils.getAbiType(context));
        params.put("ext", sdkInfo.getExt());

        String query = null;
        if (params.size() != 0) {
            StringBuffer qb = new StringBuffer();
            try {
                Iterator<Map.Entry<String, String>> entryIterator = params.entrySet().iterator();
                boolean firstKey = true;
                while (entryIterator.hasNext()) {
                    Map.Entry<String, String> entry = entryIterator.next();
                    // The first pair gets no leading &, so a=1 followed by b=2 yields a=1&b=2.
                    if (firstKey) {
                        qb.append(entry.getKey())
                                .append("=")
                                .append(entry.getValue());
                        firstKey = false;
                        continue;
                    }
                    qb.append("&")
                            .append(entry.getKey())
                            .append("=")
                            .append(entry.getValue());
                }
            } catch (Throwable e) {
                // If iteration fails, whatever was appended so far is still used as the query.
                LogUtil.error("ut", "abP", e);
            }
            query = qb.toString();
        }
        return ByteUtils.toBytes(query);
    }

    /**
     * Marker byte that opens the SDK block written by encodeSdkBlock.
     */
    private static final byte SDK_BLOCK_MAGIC = 3;

    private static final String SDK_LOCATION_SP_FORMAT = "3.0";

    private static final String SDK_VERSION_STRING_FORMAT = "platform=Android&sdkversion=%s&product=%s";

    private static final String PLAT_TYPE_ANDROID = "android";

    /**
     * Set by the first successful getBody and returned from then on. Because it is public, other
     * code can set or clear it, which changes what getBody returns.
     */
    public byte[] cachedBody;
}

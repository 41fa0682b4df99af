/*
 * Acts as one of several unrelated helpers, chosen by the constructor that sets type, and reuses
 * payload and delegate as differently typed slots for each role. Role 7 pools bitmaps under
 * reusable width/height/config keys, role 11 decrypts "[!<hex>]" settings with a key derived from
 * four stored codes, role 4 registers the search service listeners and starts a worker thread,
 * role 3 handles hover gestures, role 1 builds and caches info window content, and role 2 forwards
 * location changes. The static helpers parse JSON switch configs and push them to ConfigCenter
 * listeners: global first, then per-service overrides. Instance methods cast the fields, so
 * calling one on an instance built for another role throws ClassCastException.
 */
package amap.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.google.gson.JsonIOException;

import app.settings.HexCodec;
import app.settings.SettingsReader;
import app.settings.StringDecryptor;

import app.core.Logger;
import app.core.MapDelegate;
import app.core.GestureState;
import app.core.WorkerThread;
import app.core.GroupedMap;
import app.core.InfoWindowState;
import app.core.TiltGestureDetector;

import app.auth.BoolUtil;
import app.auth.ConfigListener;
import app.auth.LocationConfigListener;
import app.auth.MainHandler;
import app.auth.DeviceInfo;
import app.auth.SwitchConfig;
import app.auth.ConfigCenter;
import app.auth.SearchSettings;
import app.auth.ServiceFlags;

import app.util.BitmapUtil;

import app.common.Component;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.SecretKey;

import app.load.DecodeOptions;

import com.google.gson.internal.ObjectConstructor;

import app.bitmap.BitmapKey;
import app.bitmap.EntryHandler;
import app.bitmap.PoolStrategy;
import app.bitmap.Poolable;

import app.pool.KeyPool;

import org.json.JSONObject;

import app.resource.DrawableResource;
import app.decode.HeaderDecodedListener;

import app.camera.CameraState;
import app.update.CameraUpdate;
import app.engine.EngineCallback;
import gesture.GestureInfo;
import app.base.InfoWindowContent;
import app.text.StringBuilders;
import app.support.Base64Codec;
import app.support.AppHelper;

public final class ConfigManager
    implements
        Component,
        PoolStrategy,
        ObjectConstructor,
        StringDecryptor
{

    /**
     * Static and shared by all instances; each call of the Context constructor overwrites it, even
     * when that constructor then fails.
     */
    public static Context appContext;
    public static ConfigManager sInstance;
    /**
     * Holds a KeyPool for role 7, an AtomicReference for 9, a MainHandler for 4, the
     * SettingsReader for 11, a GestureInfo for 3, the cached InfoWindowContent for 1, the
     * EngineCallback (used as a MapDelegate) for 2, and the list for 8.
     */
    public Object payload;
    /**
     * Selects the role; toString only changes its output for 7.
     */
    public int type;
    /**
     * Holds a GroupedMap for role 7, an ArrayMap for 9, the WorkerThread for 4, the derived
     * SecretKey or null for 11, the GestureState for 3, the InfoWindowState for 1, the latest
     * Location for 2, and the EntryHandler for 8.
     */
    public Object delegate;

    /**
     * Only roles 7 and 9 get objects here; any other role leaves payload and delegate null.
     */
    public ConfigManager(int role)
    {
        type = role;
        if (role == 7)
        {
            payload = new KeyPool(0);
            delegate = new GroupedMap(7);
        } else
        if (role == 9)
        {
            payload = new AtomicReference<>();
            delegate = new ArrayMap<>();
        }
    }

    public ConfigManager(int role, Object delegateValue, Object payloadValue)
    {
        type = role;
        delegate = delegateValue;
        payload = payloadValue;
    }

    /**
     * The worker thread is created before the try block, so it exists even if a later step throws.
     * If registerServices or the handler setup throws, the error is only logged, payload stays
     * null and the thread is never started.
     */
    public ConfigManager(Context context)
    {
        type = 4;
        delegate = new WorkerThread(this, "manifestThread", 2);
        appContext = context;
        DeviceInfo.configure(false);
        try
        {
            registerServices();
            MainHandler mainhandler = new MainHandler(Looper.getMainLooper());
            mainhandler.tag = "handleMessage";
            payload = mainhandler;
            ((HandlerThread) delegate).start();
            return;
        }
        catch (Throwable throwable)
        {
            com.bumptech.glide.SdkLogUtils.logError("ManifestConfig", "ManifestConfig", throwable);
        }
    }

    /**
     * A key is derived only when all four codes are present. If any is missing, or decoding or
     * derivation throws one of the caught exceptions, delegate stays null and every decrypt call
     * returns its fallback.
     */
    public ConfigManager(SettingsReader settingsReader)
    {
        type = 11;
        payload = settingsReader;
        try
        {
            String code1 = settingsReader.getString("/code/code1", null);
            String code2 = ((SettingsReader) (payload)).getString("/code/code2", null);
            String code3 = ((SettingsReader) (payload)).getString("/code/code3", null);
            String code4 = ((SettingsReader) (payload)).getString("/code/code4", null);
            if (code1 != null && code2 != null && code3 != null && code4 != null)
            {
                // The four codes are hex-decoded to bytes and passed with 10000 to
                // Base64Codec.deriveKey; an IllegalArgumentException from this line is caught
                // below like the key-spec errors.
                delegate = Base64Codec.deriveKey(HexCodec.decode(code1), HexCodec.decode(code2), HexCodec.decode(code3), HexCodec.decode(code4), 10000);
            } else
            {
                delegate = null;
            }
        }
        catch (NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException exception)
        {
            Log.e("ExclamationMark", "Exception when reading the 'K&I' for 'Config'.");
            delegate = null;
        }
    }

    /**
     * One GestureInfo is shared by both hover handlers, and each call overwrites its phase, type
     * and location.
     */
    public ConfigManager(GestureState gestureState)
    {
        type = 3;
        delegate = gestureState;
        payload = new GestureInfo(1);
    }

    /**
     * The int argument is ignored; the result is the same as the one-argument gesture constructor.
     */
    public ConfigManager(GestureState gestureState, int unused)
    {
        this(gestureState);
    }

    public ConfigManager(InfoWindowState infoWindow)
    {
        type = 1;
        delegate = infoWindow;
        // A null payload makes the first showInfoWindow call build the content.
        payload = null;
    }

    /**
     * delegate stays null until onLocationChanged stores a location.
     */
    public ConfigManager(EngineCallback engineCallback)
    {
        type = 2;
        payload = engineCallback;
    }

    public ConfigManager(List list, EntryHandler entryHandler)
    {
        type = 8;
        payload = list;
        delegate = entryHandler;
    }

    /**
     * Returns null only for a null object. Each missing key falls back to the previous config's
     * value, or to the defaults set below when there is none. For example, previous
     * {enabled=false, num=5} and JSON {"num":3} give enabled=false, num=3. ableAsString picks string
     * parsing through BoolUtil over a JSON boolean for "able".
     */
    public static SwitchConfig parseConfig(JSONObject json, boolean ableAsString, SwitchConfig previous)
    {
        SwitchConfig result = null;
        if (json != null)
        {
            try
            {
                SwitchConfig config = new SwitchConfig();
                config.enabled = true;
                config.timeOffset = 0x15180L;
                config.num = 10;
                config.limitDistance = 0.0D;
                // a failure while reading the values still returns the defaults
                result = config;
                boolean defaultEnabled = previous == null || previous.enabled;
                boolean enabled;
                if (ableAsString)
                {
                    enabled = BoolUtil.parse(json.optString("able"), defaultEnabled);
                } else
                {
                    enabled = json.optBoolean("able", defaultEnabled);
                }
                // The previous timeOffset is a long narrowed to int for the default; the int read
                // here is widened back when stored.
                int timeOffset = json.optInt("timeoffset", previous != null ? (int) previous.timeOffset : 0x15180);
                int num = json.optInt("num", previous != null ? previous.num : 10);
                double limitDistance = json.optDouble("limitDistance", previous != null ? previous.limitDistance : 0.0D);
                config.enabled = enabled;
                config.timeOffset = timeOffset;
                config.num = num;
                config.limitDistance = limitDistance;
                return config;
            }
            catch (Throwable throwable)
            {
                throwable.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Locking on ServiceFlags.class and checking the flag make concurrent callers register the
     * four listeners only once while the flag stays set. regeo and placeAround get
     * LocationConfigListener, while placeText and geo get plain ConfigListener.
     */
    public static void registerServices()
    {
        synchronized (ServiceFlags.class)
        {
            if (!ServiceFlags.registered)
            {
                ConfigCenter.getInstance().register("regeo", new LocationConfigListener("/geocode/regeo"));
                ConfigCenter.getInstance().register("placeAround", new LocationConfigListener("/place/around"));
                ConfigCenter.getInstance().register("placeText", new ConfigListener("/place/text"));
                ConfigCenter.getInstance().register("geo", new ConfigListener("/geocode/geo"));
                ServiceFlags.registered = true;
            }
        }
    }

    /**
     * Every read finishes before any write, so a failure while reading, including a null json,
     * leaves SearchSettings untouched. Only poiPageEnabled, poiPageMaxNum, poiPageMaxSize,
     * keyWordLenMaxNum and keyWordLenEnabled are written to the singleton.
     */
    public static void applySearchConfig(JSONObject json)
    {
        try
        {
            BoolUtil.parse(json.optString("passAreaAble"), true);
            BoolUtil.parse(json.optString("truckAble"), true);
            boolean poiPageEnabled = BoolUtil.parse(json.optString("poiPageAble"), true);
            BoolUtil.parse(json.optString("rideAble"), true);
            BoolUtil.parse(json.optString("walkAble"), true);
            BoolUtil.parse(json.optString("passPointAble"), true);
            boolean keyWordLenEnabled = BoolUtil.parse(json.optString("keyWordLenAble"), true);
            // A missing or non-numeric "poiPageMaxSize" gives 25; {"poiPageMaxSize":40} gives 40.
            int poiPageMaxSize = json.optInt("poiPageMaxSize", 25);
            json.optInt("passAreaMaxCount", 100);
            json.optInt("walkMaxLength", 100);
            json.optInt("passPointMaxCount", 6);
            int poiPageMaxNum = json.optInt("poiPageMaxNum", 100);
            json.optInt("truckMaxLength", 5000);
            json.optInt("rideMaxLength", 1200);
            json.optInt("passAreaMaxArea", 0x5f5e100);
            json.optInt("passAreaPointCount", 16);
            int keyWordLenMaxNum = json.optInt("keyWordLenMaxNum", 100);
            SearchSettings.getInstance().getClass();
            SearchSettings.getInstance().getClass();
            SearchSettings.getInstance().getClass();
            SearchSettings.getInstance().getClass();
            SearchSettings.getInstance().getClass();
            SearchSettings.getInstance().getClass();
            SearchSettings.getInstance().poiPageEnabled = poiPageEnabled;
            SearchSettings.getInstance().poiPageMaxNum = poiPageMaxNum;
            SearchSettings.getInstance().poiPageMaxSize = poiPageMaxSize;
            SearchSettings.getInstance().keyWordLenMaxNum = keyWordLenMaxNum;
            SearchSettings.getInstance().keyWordLenEnabled = keyWordLenEnabled;
            SearchSettings.getInstance().getClass();
            SearchSettings.getInstance().getClass();
            SearchSettings.getInstance().getClass();
            SearchSettings.getInstance().getClass();
            SearchSettings.getInstance().getClass();
            SearchSettings.getInstance().getClass();
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
        }
    }

    /**
     * Nothing happens unless the object has an "able" key. The global config is parsed with
     * string-style "able" and no previous config, so missing keys take the defaults in
     * parseConfig. The global config goes to every listener first, and each service section
     * applied afterwards overrides it for that one service. For example, when {"able":...,
     * "num":3, "geo":{"num":7}} parses as enabled, every listener gets num=3 and then the geo
     * listener gets num=7.
     */
    public static void applyGlobalConfig(JSONObject json)
    {
        try
        {
            if (json.has("able"))
            {
                SwitchConfig config = parseConfig(json, true, null);
                ConfigCenter configCenter = ConfigCenter.getInstance();
                if (config == null)
                {
                    configCenter.getClass();
                } else
                {
                    // The listener map is read as a HashMap, and every listener that is not null
                    // gets the same SwitchConfig instance.
                    for (ConfigListener listener : (Collection<ConfigListener>) ((HashMap) configCenter.listeners).values())
                    {
                        if (listener != null)
                        {
                            listener.apply(config);
                        }
                    }
                }
                // When the global config is disabled, no service section is read, so every
                // listener keeps the disabled global config.
                if (config.enabled)
                {
                    dispatchConfig("regeo", json, config);
                    dispatchConfig("geo", json, config);
                    dispatchConfig("placeText", json, config);
                    dispatchConfig("placeAround", json, config);
                }
            }
            return;
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
        }
    }

    /**
     * Does nothing when the service key is absent. optJSONObject gives null when the value is not
     * a JSON object, so parseConfig returns null and no listener is called. The service section
     * uses a JSON boolean for "able", and any missing key falls back to globalConfig.
     */
    public static void dispatchConfig(String service, JSONObject json, SwitchConfig globalConfig)
    {
        if (json.has(service))
        {
            SwitchConfig config = parseConfig(json.optJSONObject(service), false, globalConfig);
            ConfigCenter configCenter = ConfigCenter.getInstance();
            configCenter.getClass();
            if (config != null)
            {
                ConfigListener listener = (ConfigListener)((HashMap)configCenter.listeners).get(service);
                if (listener != null)
                {
                    listener.apply(config);
                }
            }
        }
    }

    /**
     * Decodes with a HeaderDecodedListener that gets the target size and options, and rejects any
     * drawable that is not animated, such as a static image, with an IOException.
     */
    public static DrawableResource decodeAnimatedWebp(ImageDecoder.Source source, int width, int height, DecodeOptions options)
        throws IOException
    {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new HeaderDecodedListener(width, height, options));
        if (!(drawable instanceof AnimatedImageDrawable))
        {
            throw new IOException("Received unexpected drawable type for animated webp, failing: " + drawable);
        }
        return new DrawableResource(2, (AnimatedImageDrawable)drawable);
    }

    // Encrypted values have the form "[!<hex>]"
    public static boolean isEncodedString(String value)
    {
        // Pattern.matches needs the whole string to match. "[!0a]" passes, "[!0a]x" and "[!zz]"
        // fail, and "[!]" passes with an empty hex part.
        return !TextUtils.isEmpty(value) && Pattern.matches("^\\[!([A-Fa-f0-9]*)]", value);
    }

    @Override
    public final void put(Bitmap bitmap)
    {
        KeyPool keyPool = (KeyPool)payload;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        Poolable poolable = (Poolable)((Queue)keyPool.queue).poll();
        BitmapKey key = (BitmapKey)(poolable == null ? keyPool.create() : poolable);
        key.width = width;
        key.height = height;
        key.config = config;
        ((GroupedMap)delegate).put(key, bitmap);
    }

    @Override
    public final Bitmap get(int width, int height, Bitmap.Config config)
    {
        KeyPool keyPool = (KeyPool)payload;
        Poolable poolable = (Poolable)((Queue)keyPool.queue).poll();
        BitmapKey key = (BitmapKey)(poolable == null ? keyPool.create() : poolable);
        key.width = width;
        key.height = height;
        key.config = config;
        return (Bitmap)((GroupedMap)delegate).get(key);
    }

    /**
     * Returns the fallback when no key was derived, when value lacks the "[!<hex>]" form, or when
     * decoding or decryption fails. It never throws for these cases.
     */
    @Override
    public final String decrypt(String value, String fallback)
    {
        if (delegate == null)
        {
            Log.e("ExclamationMark", "mKey is null, return default value");
            return fallback;
        }
        if (!isEncodedString(value))
        {
            return fallback;
        }
        try
        {
            // getRawString extracts the hex group, HexCodec turns it into bytes, Base64Codec
            // decrypts them with the derived key, and the result is read as UTF-8.
            return new String(Base64Codec.decrypt((SecretKey)delegate, HexCodec.decode(getRawString(value))), "UTF-8");
        }
        catch (UnsupportedEncodingException | GeneralSecurityException | IllegalArgumentException exception)
        {
            Log.e("ExclamationMark", "UnsupportedEncodingException||GeneralSecurityException||IllegalArgumentException");
        }
        return fallback;
    }

    @Override
    public final Bitmap removeLast()
    {
        // The GroupedMap decides which bitmap is removed.
        return (Bitmap)((GroupedMap)delegate).removeLast();
    }

    @Override
    public final String logBitmap(int width, int height, Bitmap.Config config)
    {
        return describeBitmap(width, height, config);
    }

    @Override
    public final int getSize(Bitmap bitmap)
    {
        return BitmapUtil.getByteSize(bitmap);
    }

    @Override
    public final String logBitmap(Bitmap bitmap)
    {
        return describeBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override
    public final Object construct()
    {
        throw new JsonIOException((String)payload);
    }

    /**
     * The gesture info records the begin action and position before the hover setting is checked, so it
     * updates even when hover is disabled. The camera update keeps the current tilt, or 0 when
     * there is no camera state.
     */
    public final void onHoverBegin(TiltGestureDetector detector)
    {
        GestureInfo info = (GestureInfo)payload;
        info.phase = 1;
        info.gestureType = 6;
        // The position comes from the detector's previous event, not from a new one.
        info.location = (new float[] {
            detector.prevEvent.getX(), detector.prevEvent.getY()
        });
        Object state;
        boolean enabled;
        try
        {
            state = delegate;
            // Any throwable while reading the hover setting, such as a null engine or settings, is
            // logged and ends the handler without a camera update.
            enabled = ((MapDelegate)((GestureState)state).engine).uiSettings.hoverEnabled;
        }
        catch (Throwable throwable)
        {
            Logger.error("GLMapGestrureDetector", "onHoveBegin", throwable);
            throwable.printStackTrace();
            return;
        }
        if (!enabled)
        {
            return;
        }
        ((MapDelegate)((GestureState)state).engine).getClass();
        ((GestureState)delegate).engine.getClass();
        EngineCallback engineCallback = ((GestureState)delegate).engine;
        CameraState cameraState = ((MapDelegate)engineCallback).camera;
        CameraUpdate update = CameraUpdate.create(cameraState != null ? cameraState.tilt : 0.0F, 100);
        ((MapDelegate)engineCallback).applyCameraUpdate(update);
    }

    /**
     * As with the begin handler, the gesture info records the end action first. Event 7 is posted only
     * when the tilt is non-negative and touches remain. hoverActive is cleared before the final
     * camera update.
     */
    public final void onHoverEnd(TiltGestureDetector detector)
    {
        GestureInfo info = (GestureInfo)payload;
        info.phase = 3;
        info.gestureType = 6;
        info.location = (new float[] {
            detector.prevEvent.getX(), detector.prevEvent.getY()
        });
        Object state;
        boolean enabled;
        try
        {
            state = delegate;
            enabled = ((MapDelegate)((GestureState)state).engine).uiSettings.hoverEnabled;
        }
        catch (Throwable throwable)
        {
            Logger.error("GLMapGestrureDetector", "onHoveEnd", throwable);
            throwable.printStackTrace();
            return;
        }
        if (!enabled)
        {
            return;
        }
        ((MapDelegate)((GestureState)state).engine).getClass();
        ((GestureState)delegate).engine.getClass();
        Object current = delegate;
        CameraState cameraState = ((MapDelegate)((GestureState)current).engine).camera;
        float tilt = 0.0F;
        // A missing camera counts as tilt 0, which passes this check.
        if ((cameraState != null ? cameraState.tilt : 0.0F) >= 0.0F)
        {
            GestureState gestureState = (GestureState)current;
            if (gestureState.touchCount > 0)
            {
                ((MapDelegate)gestureState.engine).postEvent(7);
            }
        }
        // hoverActive is cleared whether or not event 7 was posted.
        GestureState owner = (GestureState)delegate;
        owner.hoverActive = false;
        EngineCallback engineCallback = owner.engine;
        CameraState currentCamera = ((MapDelegate)engineCallback).camera;
        // Uses the camera's tilt at the time of the update, or the local 0 when there is no
        // camera.
        CameraUpdate update = CameraUpdate.create(currentCamera != null ? currentCamera.tilt : tilt, 102);
        ((MapDelegate)engineCallback).applyCameraUpdate(update);
    }

    /**
     * The content is built once and cached in payload, and later calls return the same object. The
     * background is loaded only if the info window state has none, and is reused after that. Any failure is
     * logged and null is returned, and the next call builds the content again.
     */
    public final InfoWindowContent showInfoWindow()
    {
        try
        {
            if (payload == null)
            {
                // payload is set before the views are built, so a failure part way through reaches
                // the catch, which clears it again.
                payload = new InfoWindowContent(2, 0);
                if (((InfoWindowState)delegate).background == null)
                {
                    ((InfoWindowState)delegate).background = AppHelper.loadInfoWindowBackground(((InfoWindowState)delegate).context);
                }
                ((InfoWindowState)delegate).container = new LinearLayout(((InfoWindowState)delegate).context);
                ((InfoWindowState)delegate).container.setBackground(((InfoWindowState)delegate).background);
                ((InfoWindowState)delegate).titleView = new TextView(((InfoWindowState)delegate).context);
                ((InfoWindowState)delegate).titleView.setText("\u6807\u9898");
                ((InfoWindowState)delegate).titleView.setTextColor(Color.BLACK);
                ((InfoWindowState)delegate).contentView = new TextView(((InfoWindowState)delegate).context);
                ((InfoWindowState)delegate).contentView.setTextColor(Color.BLACK);
                ((InfoWindowState)delegate).contentView.setText("\u5185\u5bb9");
                ((LinearLayout)((InfoWindowState)delegate).container).setOrientation(LinearLayout.VERTICAL);
                ((LinearLayout)((InfoWindowState)delegate).container).addView(((InfoWindowState)delegate).titleView);
                ((LinearLayout)((InfoWindowState)delegate).container).addView(((InfoWindowState)delegate).contentView);
                ((InfoWindowContent)payload).type = 2;
                ((InfoWindowContent)payload).view = ((InfoWindowState)delegate).container;
            }
            // Later calls return this cached object without rebuilding the views held in the
            // InfoWindowState.
            return (InfoWindowContent)payload;
        }
        catch (Throwable throwable)
        {
            Logger.error("InfoWindowDelegate", "showInfoWindow decodeDrawableFromAsset", throwable);
            throwable.printStackTrace();
            // Clearing the cache makes the next call start over instead of returning half-built
            // content.
            payload = null;
            return null;
        }
    }

    @Override
    public final String toString()
    {
        // Only role 7 gets the "AttributeStrategy" text with the delegate's own description; every
        // other role uses Object.toString.
        switch (type)
        {
        default:
            return super.toString();

        case 7:
            break;
        }
        return "AttributeStrategy:\n  " + delegate;
    }

    /**
     * Builds text of the form "[<width>x<height>], <config>", such as "[100x50], ARGB_8888".
     */
    public static String describeBitmap(int width, int height, Bitmap.Config config)
    {
        return StringBuilders.concat("[", width, "x", height, "], ").append(config).toString();
    }

    /**
     * Uses find, so only the start has to match: "[!0a]x" gives "0a" here, although
     * isEncodedString rejects it. No match, or an empty hex part, gives "".
     */
    public static String getRawString(String value)
    {
        try
        {
            Matcher matcher = Pattern.compile("^\\[!([A-Fa-f0-9]*)]").matcher(value);
            if (matcher.find())
            {
                return matcher.group(1);
            }
        }
        catch (IllegalStateException e)
        {
            Log.e("ExclamationMark", "getRawString exception");
            return "";
        }
        catch (IndexOutOfBoundsException e)
        {
            Log.e("ExclamationMark", "getRawString exception");
            return "";
        }
        return "";
    }

    /**
     * The location is stored before the check, so it is kept even when my-location is off or the
     * update throws. The MapDelegate in payload gets the location only while myLocationEnabled is
     * set.
     */
    public final void onLocationChanged(Location location)
    {
        delegate = location;
        try
        {
            if (((MapDelegate)payload).myLocationEnabled)
            {
                ((MapDelegate)payload).updateMyLocation(location);
                return;
            }
        }
        catch (Throwable throwable)
        {
            Logger.error("AMapOnLocationChangedListener", "onLocationChanged", throwable);
            throwable.printStackTrace();
        }
    }

}

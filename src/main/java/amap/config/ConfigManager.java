package amap.config;

import android.content.Context;
import android.graphics.Bitmap;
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
import app.core.EngineOverlay;
import app.core.GestureState;
import app.core.WorkerThread;
import app.core.GroupedMap;
import app.core.MapRenderer;
import app.core.MoveGestureDetector;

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
import gesture.CountGate;
import app.base.InfoWindowContent;
import app.text.StringBuilders;
import app.support.Base64Codec;
import app.support.AppHelper;

/**
 * One class serving several unrelated roles chosen by the constructor and recorded in type;
 * payload and delegate mean different things per role. Methods cast those fields to what their
 * role expects, so calling a method meant for another type fails with ClassCastException.
 */
public final class ConfigManager
    implements
        Component,
        PoolStrategy,
        ObjectConstructor,
        StringDecryptor
{

    /**
     * Static, so every type 4 construction replaces the context seen by all instances.
     */
    public static Context appContext;
    public static ConfigManager sInstance;
    public Object payload;
    public int type;
    public Object delegate;

    /**
     * Only types 7 and 9 get fields here; any other value leaves payload and delegate null.
     */
    public ConfigManager(int i)
    {
        type = i;
        if (i == 7)
        {
            payload = new KeyPool(0);
            delegate = new GroupedMap(7);
        } else
        if (i == 9)
        {
            payload = new AtomicReference<>();
            delegate = new ArrayMap<>();
        }
    }

    public ConfigManager(int i, Object obj, Object obj1)
    {
        type = i;
        delegate = obj;
        payload = obj1;
    }

    /**
     * The worker thread is started only after services are registered and the main handler is set
     * up. If either step throws, the error is only logged, the thread never starts and payload
     * stays null.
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
            com.bumptech.glide.f_2.m("ManifestConfig", "ManifestConfig", throwable);
        }
    }

    /**
     * All four settings must be present to derive a key. A missing one, or a decoding or
     * derivation exception, leaves delegate null, and decrypt then always returns its fallback.
     */
    public ConfigManager(SettingsReader settingsreader)
    {
        type = 11;
        payload = settingsreader;
        try
        {
            String s = settingsreader.getString("/code/code1", null);
            String s1 = ((SettingsReader) (payload)).getString("/code/code2", null);
            String s2 = ((SettingsReader) (payload)).getString("/code/code3", null);
            String s3 = ((SettingsReader) (payload)).getString("/code/code4", null);
            if (s != null && s1 != null && s2 != null && s3 != null)
            {
                delegate = Base64Codec.deriveKey(HexCodec.decode(s), HexCodec.decode(s1), HexCodec.decode(s2), HexCodec.decode(s3), 10000);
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

    public ConfigManager(GestureState gesturestate)
    {
        type = 3;
        delegate = gesturestate;
        payload = new CountGate(1);
    }

    public ConfigManager(GestureState gesturestate, int i)
    {
        this(gesturestate);
    }

    public ConfigManager(MapRenderer maprenderer)
    {
        type = 1;
        delegate = maprenderer;
        payload = null;
    }

    public ConfigManager(EngineCallback enginecallback)
    {
        type = 2;
        payload = enginecallback;
    }

    public ConfigManager(List list, EntryHandler entryhandler)
    {
        type = 8;
        payload = list;
        delegate = entryhandler;
    }

    /**
     * Returns null only for a null object. Each missing key falls back to the previous config's
     * value, or to the defaults set below when there is none. For example, previous
     * {enabled=false, num=5} and JSON {"num":3} give enabled=false, num=3. The flag picks string
     * parsing through BoolUtil over a JSON boolean for "able".
     */
    public static SwitchConfig parseConfig(JSONObject jsonobject, boolean flag, SwitchConfig switchconfig)
    {
        SwitchConfig switchconfig1 = null;
        if (jsonobject != null)
        {
            try
            {
                SwitchConfig switchconfig2 = new SwitchConfig();
                switchconfig2.enabled = true;
                switchconfig2.timeOffset = 0x15180L;
                switchconfig2.num = 10;
                switchconfig2.limitDistance = 0.0D;
                // a failure while reading the values still returns the defaults
                switchconfig1 = switchconfig2;
                // With no previous config, "able" defaults to enabled.
                boolean flag1 = switchconfig == null || switchconfig.enabled;
                boolean flag2;
                if (flag)
                {
                    flag2 = BoolUtil.parse(jsonobject.optString("able"), flag1);
                } else
                {
                    flag2 = jsonobject.optBoolean("able", flag1);
                }
                // The previous timeOffset is a long and is narrowed to int as the fallback.
                int i = jsonobject.optInt("timeoffset", switchconfig != null ? (int) switchconfig.timeOffset : 0x15180);
                int j = jsonobject.optInt("num", switchconfig != null ? switchconfig.num : 10);
                double d = jsonobject.optDouble("limitDistance", switchconfig != null ? switchconfig.limitDistance : 0.0D);
                switchconfig2.enabled = flag2;
                switchconfig2.timeOffset = i;
                switchconfig2.num = j;
                switchconfig2.limitDistance = d;
                return switchconfig2;
            }
            catch (Throwable throwable)
            {
                throwable.printStackTrace();
            }
        }
        return switchconfig1;
    }

    /**
     * Locking on ServiceFlags.class makes concurrent callers register only once. The flag is set
     * after all four registrations, so if one throws, the next call registers them all again.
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
     * Only the POI page and keyword length values are stored, and only after every read succeeds.
     * Missing keys take the defaults given here. An exception is printed and nothing is stored.
     */
    public static void applySearchConfig(JSONObject jsonobject)
    {
        try
        {
            BoolUtil.parse(jsonobject.optString("passAreaAble"), true);
            BoolUtil.parse(jsonobject.optString("truckAble"), true);
            boolean flag1 = BoolUtil.parse(jsonobject.optString("poiPageAble"), true);
            BoolUtil.parse(jsonobject.optString("rideAble"), true);
            BoolUtil.parse(jsonobject.optString("walkAble"), true);
            BoolUtil.parse(jsonobject.optString("passPointAble"), true);
            boolean flag = BoolUtil.parse(jsonobject.optString("keyWordLenAble"), true);
            int j = jsonobject.optInt("poiPageMaxSize", 25);
            jsonobject.optInt("passAreaMaxCount", 100);
            jsonobject.optInt("walkMaxLength", 100);
            jsonobject.optInt("passPointMaxCount", 6);
            int l1 = jsonobject.optInt("poiPageMaxNum", 100);
            jsonobject.optInt("truckMaxLength", 5000);
            jsonobject.optInt("rideMaxLength", 1200);
            jsonobject.optInt("passAreaMaxArea", 0x5f5e100);
            jsonobject.optInt("passAreaPointCount", 16);
            int j1 = jsonobject.optInt("keyWordLenMaxNum", 100);
            SearchSettings.getInstance().getClass();
            SearchSettings.getInstance().getClass();
            SearchSettings.getInstance().getClass();
            SearchSettings.getInstance().getClass();
            SearchSettings.getInstance().getClass();
            SearchSettings.getInstance().getClass();
            SearchSettings.getInstance().poiPageEnabled = flag1;
            SearchSettings.getInstance().poiPageMaxNum = l1;
            SearchSettings.getInstance().poiPageMaxSize = j;
            SearchSettings.getInstance().keyWordLenMaxNum = j1;
            SearchSettings.getInstance().keyWordLenEnabled = flag;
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
     * Nothing happens unless "able" is present. The global config is first applied to every
     * registered listener. Per-service sections are then applied on top, using the global config
     * as their fallback, so service-specific values win. The order of these steps is needed for
     * that.
     */
    public static void applyGlobalConfig(JSONObject jsonobject)
    {
        try
        {
            if (jsonobject.has("able"))
            {
                SwitchConfig switchconfig = parseConfig(jsonobject, true, null);
                ConfigCenter configcenter = ConfigCenter.getInstance();
                if (switchconfig == null)
                {
                    configcenter.getClass();
                } else
                {
                    for (ConfigListener configlistener : (Collection<ConfigListener>) ((HashMap) configcenter.listeners).values())
                    {
                        if (configlistener != null)
                        {
                            configlistener.apply(switchconfig);
                        }
                    }
                }
                if (switchconfig.enabled)
                {
                    dispatchConfig("regeo", jsonobject, switchconfig);
                    dispatchConfig("geo", jsonobject, switchconfig);
                    dispatchConfig("placeText", jsonobject, switchconfig);
                    dispatchConfig("placeAround", jsonobject, switchconfig);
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
     * The service section is parsed with JSON booleans. If the key holds something other than an
     * object, optJSONObject gives null, parseConfig returns null and the listener is left
     * unchanged.
     */
    public static void dispatchConfig(String s, JSONObject jsonobject, SwitchConfig switchconfig)
    {
        if (jsonobject.has(s))
        {
            SwitchConfig switchconfig1 = parseConfig(jsonobject.optJSONObject(s), false, switchconfig);
            ConfigCenter configcenter = ConfigCenter.getInstance();
            configcenter.getClass();
            if (switchconfig1 != null)
            {
                ConfigListener configlistener = (ConfigListener)((HashMap)configcenter.listeners).get(s);
                if (configlistener != null)
                {
                    configlistener.apply(switchconfig1);
                }
            }
        }
    }

    /**
     * Fails with IOException when the decoder yields any drawable that is not animated, such as a
     * single still frame.
     */
    public static DrawableResource decodeAnimatedWebp(ImageDecoder.Source source, int i, int j, DecodeOptions decodeoptions)
        throws IOException
    {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new HeaderDecodedListener(i, j, decodeoptions));
        if (!(drawable instanceof AnimatedImageDrawable))
        {
            throw new IOException("Received unexpected drawable type for animated webp, failing: " + drawable);
        }
        return new DrawableResource(2, (AnimatedImageDrawable)drawable);
    }

    // Encrypted values have the form "[!<hex>]"
    public static boolean isEncodedString(String s)
    {
        // Pattern.matches requires the whole string to match. The hex part may be empty, so "[!]"
        // counts as encoded.
        return !TextUtils.isEmpty(s) && Pattern.matches("^\\[!([A-Fa-f0-9]*)]", s);
    }

    /**
     * Keys are taken from the pool queue and reused rather than allocated. A new one is created
     * only when the queue is empty.
     */
    @Override
    public final void put(Bitmap bitmap)
    {
        KeyPool keypool = (KeyPool)payload;
        int i = bitmap.getWidth();
        int j = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        Poolable poolable = (Poolable)((Queue)keypool.queue).poll();
        BitmapKey bitmapkey = (BitmapKey)(poolable == null ? keypool.create() : poolable);
        bitmapkey.width = i;
        bitmapkey.height = j;
        bitmapkey.config = config;
        ((GroupedMap)delegate).put(bitmapkey, bitmap);
    }

    @Override
    public final Bitmap get(int i, int j, Bitmap.Config config)
    {
        KeyPool keypool = (KeyPool)payload;
        Poolable poolable = (Poolable)((Queue)keypool.queue).poll();
        BitmapKey bitmapkey = (BitmapKey)(poolable == null ? keypool.create() : poolable);
        bitmapkey.width = i;
        bitmapkey.height = j;
        bitmapkey.config = config;
        return (Bitmap)((GroupedMap)delegate).get(bitmapkey);
    }

    /**
     * Returns the fallback s1 when no key was derived, when s lacks the "[!<hex>]" form, or when
     * decoding or decryption fails. It never throws for these cases.
     */
    @Override
    public final String decrypt(String s, String s1)
    {
        if (delegate == null)
        {
            Log.e("ExclamationMark", "mKey is null, return default value");
            return s1;
        }
        if (!isEncodedString(s))
        {
            return s1;
        }
        try
        {
            return new String(Base64Codec.decrypt((SecretKey)delegate, HexCodec.decode(getRawString(s))), "UTF-8");
        }
        catch (UnsupportedEncodingException | GeneralSecurityException | IllegalArgumentException exception)
        {
            Log.e("ExclamationMark", "UnsupportedEncodingException||GeneralSecurityException||IllegalArgumentException");
        }
        return s1;
    }

    @Override
    public final Bitmap removeLast()
    {
        return (Bitmap)((GroupedMap)delegate).removeLast();
    }

    @Override
    public final String logBitmap(int i, int j, Bitmap.Config config)
    {
        return describeBitmap(i, j, config);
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

    /**
     * Never returns. It always throws with payload as the message.
     */
    @Override
    public final Object construct()
    {
        throw new JsonIOException((String)payload);
    }

    /**
     * The gate records the begin action and position before the hover setting is checked, so it
     * updates even when hover is disabled. The camera update keeps the current tilt, or 0 when
     * there is no camera state.
     */
    public final void onHoverBegin(MoveGestureDetector movegesturedetector)
    {
        CountGate countgate = (CountGate)payload;
        countgate.phase = 1;
        countgate.gestureType = 6;
        countgate.location = (new float[] {
            movegesturedetector.prevEvent.getX(), movegesturedetector.prevEvent.getY()
        });
        Object state;
        boolean enabled;
        try
        {
            state = delegate;
            enabled = ((EngineOverlay)((GestureState)state).engine).uiSettings.hoverEnabled;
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
        ((EngineOverlay)((GestureState)state).engine).getClass();
        ((GestureState)delegate).engine.getClass();
        EngineCallback enginecallback = ((GestureState)delegate).engine;
        CameraState camerastate = ((EngineOverlay)enginecallback).camera;
        CameraUpdate cameraupdate = CameraUpdate.create(camerastate != null ? camerastate.tilt : 0.0F, 100);
        ((EngineOverlay)enginecallback).applyCameraUpdate(cameraupdate);
    }

    /**
     * As with the begin handler, the gate records the end action first. Event 7 is posted only
     * when the tilt is non-negative and touches remain. hoverActive is cleared before the final
     * camera update.
     */
    public final void onHoverEnd(MoveGestureDetector movegesturedetector)
    {
        CountGate countgate = (CountGate)payload;
        countgate.phase = 3;
        countgate.gestureType = 6;
        countgate.location = (new float[] {
            movegesturedetector.prevEvent.getX(), movegesturedetector.prevEvent.getY()
        });
        Object state;
        boolean enabled;
        try
        {
            state = delegate;
            enabled = ((EngineOverlay)((GestureState)state).engine).uiSettings.hoverEnabled;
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
        ((EngineOverlay)((GestureState)state).engine).getClass();
        ((GestureState)delegate).engine.getClass();
        Object current = delegate;
        CameraState camerastate = ((EngineOverlay)((GestureState)current).engine).camera;
        float tilt = 0.0F;
        if ((camerastate != null ? camerastate.tilt : 0.0F) >= 0.0F)
        {
            GestureState gesturestate = (GestureState)current;
            if (gesturestate.touchCount > 0)
            {
                ((EngineOverlay)gesturestate.engine).postEvent(7);
            }
        }
        GestureState gesturestate1 = (GestureState)delegate;
        gesturestate1.hoverActive = false;
        EngineCallback enginecallback = gesturestate1.engine;
        CameraState camerastate1 = ((EngineOverlay)enginecallback).camera;
        CameraUpdate cameraupdate = CameraUpdate.create(camerastate1 != null ? camerastate1.tilt : tilt, 102);
        ((EngineOverlay)enginecallback).applyCameraUpdate(cameraupdate);
    }

    /**
     * The content is built once and cached in payload, and later calls return the same object. The
     * background is loaded only if the renderer has none, and is reused after that. Any failure is
     * logged and null is returned, and the next call builds the content again.
     */
    public final InfoWindowContent showInfoWindow()
    {
        try
        {
            if ((InfoWindowContent)payload == null)
            {
                payload = new InfoWindowContent(2, 0);
                if (((MapRenderer)delegate).background == null)
                {
                    ((MapRenderer)delegate).background = AppHelper.loadInfoWindowBackground(((MapRenderer)delegate).context);
                }
                ((MapRenderer)delegate).container = new LinearLayout(((MapRenderer)delegate).context);
                ((MapRenderer)delegate).container.setBackground(((MapRenderer)delegate).background);
                ((MapRenderer)delegate).titleView = new TextView(((MapRenderer)delegate).context);
                ((MapRenderer)delegate).titleView.setText("\u6807\u9898");
                ((MapRenderer)delegate).titleView.setTextColor(-16777216);
                ((MapRenderer)delegate).contentView = new TextView(((MapRenderer)delegate).context);
                ((MapRenderer)delegate).contentView.setTextColor(-16777216);
                ((MapRenderer)delegate).contentView.setText("\u5185\u5bb9");
                ((LinearLayout)((MapRenderer)delegate).container).setOrientation(1);
                ((LinearLayout)((MapRenderer)delegate).container).addView(((MapRenderer)delegate).titleView);
                ((LinearLayout)((MapRenderer)delegate).container).addView(((MapRenderer)delegate).contentView);
                ((InfoWindowContent)payload).type = 2;
                ((InfoWindowContent)payload).view = ((MapRenderer)delegate).container;
            }
            return (InfoWindowContent)payload;
        }
        catch (Throwable throwable)
        {
            Logger.error("InfoWindowDelegate", "showInfoWindow decodeDrawableFromAsset", throwable);
            throwable.printStackTrace();
            payload = null;
            return null;
        }
    }

    @Override
    public final String toString()
    {
        // Only type 7 has its own description. Every other type uses Object.toString.
        switch (type)
        {
        default:
            return super.toString();

        case 7:
            break;
        }
        return "AttributeStrategy:\n  " + (GroupedMap)delegate;
    }

    public static String describeBitmap(int i, int j, Bitmap.Config config)
    {
        return StringBuilders.concat("[", i, "x", j, "], ").append(config).toString();
    }

    /**
     * This uses find, so only a prefix has to match, unlike isEncodedString. For example,
     * "[!0a1b]" gives "0a1b". Input that does not match gives "".
     */
    public static String getRawString(String s)
    {
        try
        {
            Matcher matcher = Pattern.compile("^\\[!([A-Fa-f0-9]*)]").matcher(s);
            if (matcher.find())
            {
                return matcher.group(1);
            }
        }
        catch (IllegalStateException illegalstateexception)
        {
            Log.e("ExclamationMark", "getRawString exception");
            return "";
        }
        catch (IndexOutOfBoundsException indexoutofboundsexception)
        {
            Log.e("ExclamationMark", "getRawString exception");
            return "";
        }
        return "";
    }

    /**
     * The location is stored before the check, so it is kept even when my-location is disabled or
     * the update throws.
     */
    public final void onLocationChanged(Location location)
    {
        delegate = location;
        try
        {
            if (((EngineOverlay)(EngineCallback)payload).myLocationEnabled)
            {
                ((EngineOverlay)(EngineCallback)payload).updateMyLocation(location);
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

package app.payment;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.AuthTask;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.util.pool.FactoryPools;
import com.google.gson.p_2;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import app.auth.AuthSession;
import app.auth.Base64Util;
import app.auth.ByteUtils;
import app.auth.ConfigCenter;
import app.auth.ContextInfo;
import app.auth.Crypto;
import app.auth.PrivacyStore;
import app.bridge.ControllerHandle;
import app.common.Component;
import app.core.Controller;
import app.settings.StringDecryptor;
import app.crypto.TextCodec;
import app.keys.DigestHolder;
import app.keys.KeyCache;
import app.loader.AssetLoader;
import app.loader.AssetSourceFactory;
import app.loader.IndexedLoader;
import app.loader.Loader;
import app.loader.LoaderFactory;
import app.loader.LoaderRegistry;
import app.loader.UriLoader;
import app.loader.UriSourceFactory;
import app.loader.adapter.AdapterLoader;
import app.manager.ManagerFragment;
import app.manager.TreeNode;
import app.map.model.MapUtils;
import app.source.SourceRef;
import app.support.Base64Codec;
import app.tasks.Action;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayDeque;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaskWrapper implements Component, FactoryPools.Factory, LoaderFactory, AssetSourceFactory, ByteArrayLoader.Converter, Encoder, UriSourceFactory, TreeNode, Action, ObjectConstructor, p_2, StringDecryptor {

    public int kind;

    public final Object target;

    public TaskWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public static String handleAuthResult(Context context, String json) {

        String secret = AuthSession.secret;
        String auth = "";

        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.optInt(ByteUtils.decode("UY29kZQ"));

            switch (code) {
                case 1:
                    String data = jsonObject.optString(ByteUtils.decode("FZGF0YQ"));
                    auth = new JSONObject(data).optString(ByteUtils.decode("FYWRpdQ"));
                    if (!TextUtils.isEmpty(auth)) {
                        ContextInfo info = ContextInfo.get(context);
                        Context appContext = info.context;
                        PrivacyStore.getInstance(appContext).settingsKey = info.key;
                        PrivacyStore.getInstance(appContext).save(auth, 273);
                    }
                    break;
                default:
                    auth = "";
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return auth;
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public void release() {
    }

    @Override
    public String decrypt(String data, String key) {
        if (target == null) return data;
        try {
            byte[] ciphered = TextCodec.decode(data);
            byte[] raw = Base64Codec.decrypt((SecretKey) target, ciphered);
            return new String(raw, "UTF-8");
        } catch (UnsupportedEncodingException | GeneralSecurityException | IllegalArgumentException e) {
            return key;
        }
    }

    @Override
    public Object create() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public String buildPayParams(String aliPayAuth, String raw) {
        AuthSession session = (AuthSession) target;
        String params = null;
        JSONObject payload = new JSONObject();
        try {
            payload.put(ByteUtils.decode("LdGlk"), aliPayAuth);
            payload.put(ByteUtils.decode("FZGl1"), "");
            payload.put(ByteUtils.decode("AZGl1Mg"), "");
            payload.put(ByteUtils.decode("EZGl1Mw"), raw);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        String json = payload.toString();

        if (!TextUtils.isEmpty(json)) {
            SecureRandom secureRandom = new SecureRandom();

            String aesKey = null;
            KeyGenerator keyGen = null;

            try {
                keyGen = KeyGenerator.getInstance(ByteUtils.decode("EQUVT"));
                keyGen.init(128, secureRandom);
                SecretKey generateKey = keyGen.generateKey();
                aesKey = Base64Util.encode(generateKey.getEncoded());
            } catch (Throwable e) {
            }

            if (!TextUtils.isEmpty(aesKey)) {
                String content = Base64Util.encode(Crypto.encrypt((json + '\u0000').getBytes(), aesKey.getBytes()));
                if (!TextUtils.isEmpty(content)) {
                    try {
                        Cipher cipher = null;
                        PublicKey publicKey = MapUtils.parsePublicKey(session.publicKeyText());

                        byte[] plain = aesKey.getBytes("utf-8");
                        byte[] encoded = null;
                        try {
                            cipher = Cipher.getInstance(ByteUtils.decode("CUlNBL0VDQi9QS0NTMVBhZGRpbmc"));
                            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                            encoded = cipher.doFinal(plain);
                        } catch (Throwable e) {
                        }
                        String encodedKey = Base64Util.encode(encoded);
                        String key = URLEncoder.encode(encodedKey);
                        String data = URLEncoder.encode(content);
                        StringBuilder sb = new StringBuilder();
                        sb.append(ByteUtils.decode("Fa2V5PQ"));
                        sb.append(key);
                        sb.append(ByteUtils.decode("SJmRhdGE9"));
                        sb.append(data);
                        params = sb.toString();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        return params;
    }

    @Override
    public final Loader build(LoaderRegistry registry) {
        switch (kind) {
            case 10:
                return new AssetLoader((AssetManager) target, this);
            case 12:
                return new IndexedLoader(1, (ConfigCenter) target);
            case 15:
                return new UriLoader(this);
            default:
                return new AdapterLoader((TaskWrapper) target);
        }
    }

    @Override
    public Object convert(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public Object construct() {
        Type enumType = (Type) target;
        if (!(enumType instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + target.toString());
        } else {
            Type keyType = ((ParameterizedType) enumType).getActualTypeArguments()[0];
            if (!(keyType instanceof Class)) {
                throw new JsonIOException("Invalid EnumMap type: " + target.toString());
            } else {
                return new EnumMap((Class) keyType);
            }
        }
    }

    @Override
    public void perform() {
        AuthTask.a((AuthTask) target);
    }

    @Override
    public final boolean encode(Object data, File file, Options options) {
        InputStream inputStream = (InputStream) data;
        ArrayPool pool = (ArrayPool) target;
        byte[] buffer = pool.get(ArrayPool.STANDARD_BUFFER_SIZE_BYTES, byte[].class);

        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e2) {
                }
            }
            pool.put(buffer);
        }

        return success;

    }

    public String serialize() {
        String json;

        switch (kind) {
            case 1:
                try {
                    JSONArray pairs = new JSONArray();
                    LinkedHashMap map = (LinkedHashMap) target;
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        JSONArray pair = new JSONArray();
                        pair.put(entry.getKey()).put(entry.getValue());
                        pairs.put(pair);
                    }
                    json = pairs.toString();
                } catch (Throwable th) {
                    Base64Codec.logError(th);
                    json = new JSONArray().toString();
                }
                return json;
            default:
                String secret = AuthSession.secret;
                return null;
        }
    }

    public HashMap signRequests() {

        synchronized ((AuthSession) target) {
            if (AuthSession.requested) return null;
            AuthSession.requested = true;

            HashMap result = new HashMap();
            result.put(ByteUtils.decode("FZW50"), ByteUtils.decode("FMg"));
            String prefix = ByteUtils.decode("SY2hhbm5lbD0");
            String clientId = AuthSession.clientId;
            String separator = ByteUtils.decode("SJmRpdj0");
            String clientTag = AuthSession.clientTag;
            StringBuilder sb = new StringBuilder();
            sb.append(clientId);
            sb.append(clientTag);
            sb.append(ByteUtils.decode("FQA"));
            sb.append(AuthSession.salt);

            String sign = Base64Codec.hash(sb.toString());
            StringBuilder query = new StringBuilder();
            query.append(prefix);
            query.append(clientId);
            query.append(separator);
            query.append(clientTag);
            query.append(ByteUtils.decode("FJnNpZ249"));
            query.append(sign.toUpperCase(Locale.US));
            query.append(ByteUtils.decode("SJm91dHB1dD1qc29u"));
            query.append('\u0000');

            byte[] signed = Crypto.encrypt(query.toString().getBytes(), AuthSession.secret.getBytes());

            String encoded = Base64Util.encode(signed);
            result.put(ByteUtils.decode("FaW4"), encoded);
            result.put(ByteUtils.decode("Sa2V5dA"), AuthSession.appKey);

            return result;
        }

    }

    public void setPaused(boolean status) {
        try {
            Controller controller = (Controller) ((ControllerHandle) target);
            controller.paused = status;
            controller.handler.obtainMessage(2).sendToTarget();
        } catch (Throwable th) {
            th.printStackTrace();
        }

    }

    public void setVisible(boolean status) {
        try {
            Controller controller = (Controller) ((ControllerHandle) target);
            controller.visible = status;
            controller.handler.obtainMessage(0).sendToTarget();
        } catch (Throwable th) {
            th.printStackTrace();
        }

    }

    @Override
    public final String toString() {
        switch (kind) {
            case 17:
                StringBuilder sb = new StringBuilder();
                sb.append(super.toString());
                sb.append("{fragment=");
                sb.append((ManagerFragment) target);
                sb.append("}");
                return sb.toString();
            case 18:
                return ((Field) target).toString();
            default:
                return super.toString();
        }
    }

    public TaskWrapper(String part1, String part2, String part3, String part4) throws NoSuchAlgorithmException, InvalidKeySpecException {
        kind = 22;
        target = Base64Codec.deriveKey(TextCodec.decode(part1), TextCodec.decode(part2), TextCodec.decode(part3), TextCodec.decode(part4), 5000);
    }

    @Override
    public final com.bumptech.glide.load.data.DataFetcher createFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver) target, uri);
    }

    public TaskWrapper(int kind) {
        this.kind = kind;
        if (kind != 2) {
            if (kind != 8) {
                if (kind != 12) {
                    if (kind != 16) {
                        target = new LinkedHashMap<>();
                        return;
                    }
                    target = new TaskWrapper();
                    return;
                }
                target = new ConfigCenter(13, this);
                return;
            }
            target = new ArrayDeque<>();
            return;
        }
        AuthSession session = new AuthSession();
        session.token = "";
        target = session;
    }

    public TaskWrapper(String json) {
        kind = 1;
        target = new LinkedHashMap<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONArray pair = array.getJSONArray(i);
                ((LinkedHashMap) target).put(pair.getString(0), pair.getString(1));
            }
        } catch (Throwable e) {
            Base64Codec.logError(e);
        }
    }

    public TaskWrapper() {
        kind = 13;
        target = new KeyCache(this);
    }

    public TaskWrapper(SourceRef source) {
        this(20, source);
    }

    @Override
    public final com.bumptech.glide.load.data.StreamAssetPathFetcher createAssetFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.StreamAssetPathFetcher(assetManager, path);
    }
}

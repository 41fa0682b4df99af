/*
 * Robolectric tests for ConfigManager in six roles: config loader, service-switch parser, value
 * decryptor, bitmap pool, animated-WebP decoder and failing constructor. Each test builds it
 * through a different constructor. Shared preferences, static registries and singletons carry
 * state in and out, and asynchronous work is awaited by polling.
 */
package amap.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import app.auth.AuthRegistry;
import app.auth.ConfigCenter;
import app.auth.ConfigListener;
import app.auth.DeviceInfo;
import app.auth.SearchSettings;
import app.auth.SwitchConfig;
import app.core.Strings;
import app.settings.HexCodec;
import app.settings.SettingsReader;
import app.support.Base64Codec;

import com.google.gson.JsonIOException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

  @Test
  public void searchBootstrapAppliesCachedConfigAndRegisters() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // commit writes synchronously, so the cached JSON is present before the constructor reads it.
    // able is the string "1" at the top level and a boolean inside regeo.
    context.getSharedPreferences("open_common", 0).edit()
        .putString("cache_control", "{\"able\":\"1\",\"num\":7,\"regeo\":{\"able\":false,\"num\":3}}")
        .putString("parm_control", "{\"poiPageMaxNum\":50,\"keyWordLenAble\":\"0\"}")
        .commit();
    new ConfigManager(context);
    String key = DeviceInfo.createSdkInfo(false).getKey();
    // Registration happens off the test thread, so the loop waits up to 100 × 50 ms, five seconds
    // in all, for the key to appear.
    for (int i = 0; i < 100 && (AuthRegistry.registrations == null || !AuthRegistry.registrations.containsKey(key)); i++) {
      Thread.sleep(50);
    }
    assertTrue(AuthRegistry.registrations.containsKey(key));
    assertEquals(50, SearchSettings.getInstance().poiPageMaxNum);
    assertFalse(SearchSettings.getInstance().keyWordLenEnabled);
    HashMap<String, ConfigListener> listeners = (HashMap<String, ConfigListener>) ConfigCenter.getInstance().listeners;
    // The top-level num 7 lands on the geo listener, while the nested regeo object supplies its
    // own enabled false and num 3.
    assertEquals(7, listeners.get("geo").config.num);
    assertFalse(listeners.get("regeo").config.enabled);
    assertEquals(3, listeners.get("regeo").config.num);
  }

  @Test
  public void serviceSwitchesFallBackToThePreviousConfig() throws Exception {
    SwitchConfig previous = new SwitchConfig();
    previous.enabled = false;
    previous.num = 5;
    previous.timeOffset = 60;
    // Fields missing from the JSON keep the previous values, so enabled stays false and timeOffset
    // stays 60, while num takes 3.
    SwitchConfig parsed = ConfigManager.parseConfig(new JSONObject("{\"num\":3}"), false, previous);
    assertFalse(parsed.enabled);
    assertEquals(3, parsed.num);
    assertEquals(60, parsed.timeOffset);
    // With no previous config, the missing fields take the defaults 86400 and 10, and able "0"
    // gives false.
    SwitchConfig fresh = ConfigManager.parseConfig(new JSONObject("{\"able\":\"0\"}"), true, null);
    assertFalse(fresh.enabled);
    assertEquals(86400, fresh.timeOffset);
    assertEquals(10, fresh.num);
    // A null JSON object yields null even when a previous config is given.
    assertNull(ConfigManager.parseConfig(null, true, previous));
  }

  @Test
  public void decryptsEncodedConfigValues() throws Exception {
    JSONObject codes = new JSONObject().put("code1", "0a1b2c3d").put("code2", "11223344")
        .put("code3", "55667788").put("code4", "99aabbcc");
    ConfigManager decryptor = new ConfigManager(new SettingsReader(new JSONObject().put("code", codes)));
    // The test derives the key from the same four hex codes the decryptor holds, so the value
    // sealed here is one the decryptor can open.
    SecretKey key = Base64Codec.deriveKey(HexCodec.decode("0a1b2c3d"), HexCodec.decode("11223344"),
        HexCodec.decode("55667788"), HexCodec.decode("99aabbcc"), 10000);
    byte[] iv = new byte[12];
    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
    cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
    byte[] sealed = cipher.doFinal("secret".getBytes("UTF-8"));
    // A sealed value is "[!", then the hex of the 12-byte IV followed by the ciphertext and tag,
    // then "]".
    String value = "[!" + Strings.bytesToHex(ByteBuffer.allocate(12 + sealed.length).put(iv).put(sealed).array()) + "]";

    assertEquals("secret", decryptor.decrypt(value, "fallback"));
    // Decryption falls back for an unmarked string, for marked content that fails to open, and for
    // a reader with no codes.
    assertEquals("fallback", decryptor.decrypt("plain", "fallback"));
    assertEquals("fallback", decryptor.decrypt("[!00ff]", "fallback"));
    assertEquals("fallback", new ConfigManager(new SettingsReader(new JSONObject())).decrypt(value, "fallback"));
    // getRawString still extracts the hex that comes before trailing text, yet isEncodedString
    // rejects the same string.
    assertEquals("0a1b", ConfigManager.getRawString("[!0a1b]tail"));
    assertFalse(ConfigManager.isEncodedString("[!0a1b]tail"));
  }

  @Test
  public void bitmapPoolReusesBySizeAndConfig() {
    ConfigManager pool = new ConfigManager(7);
    Bitmap first = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    Bitmap second = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    Bitmap other = Bitmap.createBitmap(4, 4, Bitmap.Config.RGB_565);
    pool.put(first);
    pool.put(second);
    pool.put(other);
    assertTrue(pool.toString().contains("[10x10], ARGB_8888"));
    // Of two matching bitmaps, the one put last comes back; a config mismatch gives null even at
    // the same size.
    assertSame(second, pool.get(10, 10, Bitmap.Config.ARGB_8888));
    assertNull(pool.get(10, 10, Bitmap.Config.RGB_565));
    // removeLast then empties the pool from the newest entry: other, then first, then null.
    assertSame(other, pool.removeLast());
    assertSame(first, pool.removeLast());
    assertNull(pool.removeLast());
    // 400 bytes is 10 × 10 pixels at 4 bytes each for ARGB_8888.
    assertEquals(400, pool.getSize(first));
    assertEquals("[4x4], RGB_565", pool.logBitmap(other));
  }

  @Test
  public void stillImageIsNoAnimatedWebp() {
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
    try {
      // A still PNG must make the decoder throw IOException; reaching fail means it returned
      // instead.
      ConfigManager.decodeAnimatedWebp(ImageDecoder.createSource(ByteBuffer.wrap(png.toByteArray())), 2, 2, null);
      fail();
    } catch (IOException expected) {
      assertTrue(expected.getMessage().startsWith("Received unexpected drawable type"));
    }
  }

  @Test
  public void failingConstructorThrowsItsMessage() {
    try {
      new ConfigManager(0, null, "no constructor").construct();
      fail();
    } catch (JsonIOException expected) {
      assertEquals("no constructor", expected.getMessage());
    }
  }
}

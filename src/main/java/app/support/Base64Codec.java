/*
 * Holds MD5 hashing, preference writing, Base64 encoding, logging and an AES decryption path, with
 * no state of its own. Decryption is two steps in order: deriveKey turns three mixed byte arrays
 * and a salt into an AES key, and decrypt then opens data with that key.
 */
package app.support;

import android.content.Context;
import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import app.core.Strings;
import biz.BizContext;

public final class Base64Codec {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logError(Throwable error) {
        Log.e("Base64Codec", "", error);
    }

    /**
     * The MD5 of the text as lower-case hex.
     */
    public static String hash(String text) {
        try {
            return Strings.bytesToHex(MessageDigest.getInstance("MD5").digest(Strings.stringToBytes(text)));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * The first three parts are XORed into the password (as hex text), the fourth is the salt;
     * PBKDF2 gives a 128-bit AES key.
     */
    public static SecretKey deriveKey(byte[] part1, byte[] part2, byte[] part3, byte[] salt, int iterations)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Only the shortest part's length counts: lengths 16, 20 and 18 give 16 mixed bytes, and
        // the extra bytes are ignored.
        int length = Math.min(part1.length, Math.min(part2.length, part3.length));
        byte[] mixed = new byte[length];
        for (int i = 0; i < length; i++) {
            // XOR is bytewise, so 0x0F, 0xF0 and 0x01 give 0xFE.
            mixed[i] = (byte) (part1[i] ^ part2[i] ^ part3[i]);
        }
        PBEKeySpec spec = new PBEKeySpec(Strings.bytesToHex(mixed).toCharArray(), salt, iterations, 128);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        return new SecretKeySpec(key, "AES");
    }

    /**
     * data is a 12-byte IV followed by the AES/GCM cipher text.
     */
    public static byte[] decrypt(SecretKey key, byte[] data) throws GeneralSecurityException {
        // Under 12 bytes there is no full IV, so it fails before any cipher is made.
        if (data.length < 12) {
            throw new GeneralSecurityException("too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Arrays.copyOf takes the IV out of data; 128 sets a 16-byte tag, which GCM expects at the
        // end of the cipher text.
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, Arrays.copyOf(data, 12)));
        // A wrong key or altered data fails the tag check with AEADBadTagException; 40 bytes in
        // leave 28 of cipher text and tag, so 12 plain bytes come out.
        return cipher.doFinal(data, 12, data.length - 12);
    }

    public static void putString(Context context, String name, String key, String value) {
        // apply writes asynchronously, so the value is in memory at once but may reach disk later.
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String encode(String text) {
        // NO_WRAP keeps the result on one line, with no newline added.
        return android.util.Base64.encodeToString(Strings.stringToBytes(text), android.util.Base64.NO_WRAP);
    }

    public static void logException(BizContext context, String category, String name, Throwable error) {
        android.util.Log.e(category, name, error);
    }

    public static void printThrowable(Throwable error) {
        error.printStackTrace();
    }
}

/*
 * Wraps JCA AES in CBC mode with PKCS5 padding in both directions, and digests data followed by a
 * key.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC with the given key and IV, and a keyed MD5 digest.
 */
public final class Encoder {
    public static byte[] encrypt(byte[] key, byte[] data, byte[] iv) throws GeneralSecurityException {
        return run(Cipher.ENCRYPT_MODE, key, data, iv);
    }

    public static byte[] decrypt(byte[] key, byte[] data, byte[] iv) throws GeneralSecurityException {
        return run(Cipher.DECRYPT_MODE, key, data, iv);
    }

    private static byte[] run(int mode, byte[] key, byte[] data, byte[] iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key must be 16, 24 or 32 bytes and the IV 16 bytes, or init throws.
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    public static byte[] encode(byte[] data, byte[] key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(data);
            // digest(key) feeds the key after the data, so the hash covers the data and then the
            // key; if MD5 is unavailable the result is an empty array.
            return digest.digest(key);
        } catch (GeneralSecurityException e) {
            return new byte[0];
        }
    }
}

/*
 * Encrypts with AES/CBC and PKCS5 padding, under either the store's fixed key or the MD5 digest of
 * a caller's key.
 */
package app.auth;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts stored values with AES under the store's own key.
 */
public final class Crypto {
    private static final byte[] KEY = "privacy.store.k1".getBytes();

    public static byte[] encrypt(byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(new byte[16]));
        // Padding rounds up to the next whole 16-byte block: 20 bytes of input give 32, and
        // exactly 16 also give 32.
        return cipher.doFinal(data);
    }

    /**
     * AES/CBC under the MD5 of the given key text.
     */
    public static byte[] encrypt(byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // MD5 always yields 16 bytes, so this form uses AES-128 whatever the length of the key
            // text.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key), "AES"), new IvParameterSpec(new byte[16]));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            // Checked crypto failures become an unchecked IllegalStateException here, while the
            // one-argument form throws them to its caller.
            throw new IllegalStateException(e);
        }
    }
}

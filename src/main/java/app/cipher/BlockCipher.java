/*
 * Single-method contract for whole-buffer transforms. Callers must handle the listed JCA
 * exceptions even for transforms, such as Base64 encoding, that never throw them.
 */
package app.cipher;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * A transform applied to a whole block of bytes.
 */
public interface BlockCipher {
    byte[] process(byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}

/*
 * Adapts android.util.Base64 to the BlockCipher contract; process never throws the declared crypto
 * exceptions.
 */
package app.core;

import android.util.Base64;

import app.cipher.BlockCipher;

/**
 * Encodes log blocks as Base64 text; flags are android.util.Base64 flags.
 */
public final class Base64Encoder implements BlockCipher {
    /**
     * Fixed at construction, so every block gets the same encoding options.
     */
    public final int flags;

    public Base64Encoder(int flags) {
        this.flags = flags;
    }

    @Override
    public byte[] process(byte[] data) {
        return Base64.encode(data, flags);
    }
}

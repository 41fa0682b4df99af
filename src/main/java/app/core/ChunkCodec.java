/*
 * Chain node for log codecs: each stage holds a flag, an optional next stage and a slot for its
 * output.
 */
package app.core;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * One stage of a log codec chain: update takes chunks, finish returns the stage's result.
 */
public abstract class ChunkCodec {
    public final int flag;
    /**
     * Null ends the chain; the field is final, so the chain is fixed once built.
     */
    public final ChunkCodec next;
    public byte[] output;

    public ChunkCodec(int flag, ChunkCodec next) {
        this.flag = flag;
        this.next = next;
    }

    public abstract byte[] finish(byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    public abstract void update(byte[] data);
}

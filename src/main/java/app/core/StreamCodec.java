package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.cipher.BlockCipher;

public final class StreamCodec extends ChunkCodec {
    public final int mode;
    public Object buffer;

    public StreamCodec(ChunkCodec codec, int mode) {
        super(0, codec);
        buffer = new Base64Encoder(4);
        this.mode = mode;
        // Mode 1 keeps the encoder made above; every other mode replaces it with a byte stream.
        if (mode == 1) return;
        buffer = new ByteArrayOutputStream();
    }

    // Mode 0 returns everything buffered since the last call; other modes run the data through the cipher.
    @Override
    public final byte[] finish(byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (mode == 0) {
            // toByteArray returns a copy, so the reset below cannot change the returned array.
            byte[] out = ((ByteArrayOutputStream) buffer).toByteArray();
            try {
                ((ByteArrayOutputStream) buffer).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A fresh stream per finish means each call returns only bytes written since the
            // previous one.
            buffer = new ByteArrayOutputStream();
            return out;
        }
        return ((BlockCipher) buffer).process(data);
    }

    @Override
    public final void update(byte[] data) {
        // Only mode 0 buffers; other modes drop data passed here.
        if (mode != 0) return;
        try {
            ((ByteArrayOutputStream) buffer).write(data);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

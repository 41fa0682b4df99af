/*
 * Gzips a byte array entirely in memory.
 */
package app.auth;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public final class Compressor {
    public static byte[] compress(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the gzip stream at the end of the try writes its trailer, so toByteArray runs
        // only after the stream is complete.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        }
        return out.toByteArray();
    }
}

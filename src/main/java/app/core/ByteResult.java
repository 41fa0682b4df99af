/*
 * Pairs an integer code with a byte array, both fixed at construction.
 */
package app.core;

public final class ByteResult {
    public final int code;
    public final byte[] data;

    public ByteResult(final int code, final byte[] data) {
        this.code = code;
        this.data = data;
    }
}

/*
 * Mutable holder for one byte array, null until set.
 */
package app.core;

public final class PayloadHolder {
    public byte[] data;
}

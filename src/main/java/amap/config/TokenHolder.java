/*
 * Holds a fixed key with a mutable timestamp and signature.
 */
package amap.config;

public final class TokenHolder {
    public long timestamp;
    public String signature;
    public final String key;

    public TokenHolder(String key) {
        this.key = key;
    }
}

/*
 * An immutable triple of preferences file name, key and an int version, set at construction.
 */
package app.storage;

/**
 * Where a downloaded logo's md5 is kept: preferences file and key.
 */
public final class LogoParams {
    public final String prefsName;
    public final String key;
    public final int version;

    public LogoParams(String prefsName, String key, int version) {
        this.prefsName = prefsName;
        this.key = key;
        this.version = version;
    }
}

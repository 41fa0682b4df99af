package app.auth;

/**
 * Names one SDK product and version; the key identifies its registration.
 */
public final class SdkInfo {
    public final String product;
    public final String version;

    public SdkInfo(String product, String version) {
        this.product = product;
        this.version = version;
    }

    public String getKey() {
        return product + "_" + version;
    }
}

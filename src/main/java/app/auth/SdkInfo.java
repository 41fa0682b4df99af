/*
 * An immutable product and version with a mutable ext; getTag returns the product and getKey joins
 * the two.
 */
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

    public String ext = "";

    public String getProduct() {
        return product;
    }

    public String getSdkVersion() {
        return version;
    }

    public String getExt() {
        return ext;
    }

    public String getTag() {
        return product;
    }

    public String getKey() {
        // Product search with version 1.0 gives search_1.0, so different versions of one product
        // get different keys.
        return product + "_" + version;
    }
}

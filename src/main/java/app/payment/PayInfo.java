/*
 * Mutable key/value pair whose fields start as empty strings, not null.
 */
package app.payment;

public final class PayInfo {

    public String key = "";
    public String value = "";

}

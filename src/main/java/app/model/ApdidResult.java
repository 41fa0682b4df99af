/*
 * A mutable record of public fields: success starts false and every string field starts null until
 * assigned.
 */
package app.model;

public final class ApdidResult {
    public boolean success;
    public String resultCode;
    public String apseDegrade;
    public String apdid;
    public String apdidToken;
    public String dynamicKey;
    public String timeInterval;
    public String webrtcUrl;
    public String resultExtra;
    public String drmFirstSwitch;
    public String drmThirdSwitch;
}

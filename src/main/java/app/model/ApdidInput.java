/*
 * A mutable set of public fields, each null until assigned.
 */
package app.model;

public final class ApdidInput {
    public String os;
    public String rpcVersion;
    public String apdid;
    public String apdidToken;
    public String umidToken;
    public String dynamicKey;
    public Object deviceData;
}

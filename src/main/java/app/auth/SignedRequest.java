/*
 * Adapts a request to the base request's address contract. getUrl, getFallbackUrl and
 * getFallbackHost each pass through to one abstract getter that a subclass supplies. A sender that
 * reads only the base methods therefore gets the signed request's addresses.
 */
package app.auth;

import app.core.RequestParams;

/**
 * A signed SDK request: its rest URL, dual-stack fallback URL and fallback host.
 */
public abstract class SignedRequest extends RequestParams {
    public boolean signed;
    public int methodType;

    public SignedRequest(int kind) {
        super(kind);
    }

    public void setMethodType(int methodType) {
        this.methodType = methodType;
    }

    public abstract String getRestUrl();

    public abstract String getDualstackUrl();

    public abstract String getHostOverride();

    @Override
    public String getUrl() {
        return getRestUrl();
    }

    @Override
    public String getFallbackUrl() {
        return getDualstackUrl();
    }

    @Override
    public String getFallbackHost() {
        return getHostOverride();
    }
}

/*
 * Immutable result whose message is copied from the status code at construction, so code must not
 * be null.
 */
package app.auth;

/**
 * A compliance check's status and message for one SDK.
 */
public final class ComplianceResult {
    public final StatusCode code;
    public final String message;
    public final SdkInfo sdkInfo;

    public ComplianceResult(StatusCode code, SdkInfo sdkInfo) {
        this.code = code;
        this.message = code.message;
        this.sdkInfo = sdkInfo;
    }
}

package app.auth;

/**
 * A compliance check's status and message for one SDK.
 */
public final class DefaultConfig {
    public final Object code;
    public final Object message;
    public final SdkInfo sdkInfo;

    public DefaultConfig(StatusCode code, SdkInfo sdkInfo) {
        this.code = code;
        this.message = code.message;
        this.sdkInfo = sdkInfo;
    }
}

/*
 * Groups an API key, a retry task wrapper and SDK details.
 */
package app.auth;

import app.payment.TaskWrapper;

public final class AuthSettings {

    public String apiKey;

    public TaskWrapper retryPolicy;

    public SdkInfo sdkInfo;
}

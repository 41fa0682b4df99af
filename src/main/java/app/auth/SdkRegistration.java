/*
 * Mutable record of one SDK's info, extra text and callback.
 */
package app.auth;

import app.task.TaskCallback;

public final class SdkRegistration {
    public SdkInfo sdkInfo;
    public String extra;
    public TaskCallback callback;
}

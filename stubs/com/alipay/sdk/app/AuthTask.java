// Stand-in for the payment SDK's sign-in task (a sign-in service): it signs nobody in.
package com.alipay.sdk.app;

public class AuthTask {
    public static void a(AuthTask task) {
    }
}

/*
 * Host name check that wraps the platform's default verifier with an optional required host or a
 * substitute host name.
 */
package app.core;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class CustomHostnameVerifier implements HostnameVerifier {
    public String expectedHost;
    public String fallbackHost;

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String host, SSLSession session) {
        HostnameVerifier defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        // When expectedHost is set, the requested host must equal it exactly (the comparison is
        // case-sensitive) and must also pass the default verifier.
        if (!TextUtils.isEmpty(this.expectedHost)) {
            return this.expectedHost.equals(host) && defaultHostnameVerifier.verify(host, session);
        }
        if (TextUtils.isEmpty(this.fallbackHost)) {
            return defaultHostnameVerifier.verify(host, session);
        }
        // Otherwise a non-empty fallbackHost, rather than the requested host, is checked against
        // the session.
        return defaultHostnameVerifier.verify(this.fallbackHost, session);
    }
}

/*
 * Performs one blocking HTTP exchange: it picks the address by degrade strategy, appends query
 * parameters, applies the timeout and headers, writes an optional body and reads the response into
 * a CachedResult. A tracker created for each call is marked after the connect, write and read
 * phases and receives either the result or an error code. Failures surface as RequestException
 * carrying an HTTP status or a network sub-code, and the connection is disconnected on every path.
 */
package app.core;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends one request over HttpURLConnection (so the JVM's proxy settings apply) and tracks it.
 * A non-degraded send goes to the fallback URL, a degraded one to the URL.
 */
public class HttpExecutor {
    public boolean useDegrade = true;
    public String backupHost;

    public boolean shouldRecord(String host) {
        // Empty hosts and the log upload host are excluded, so uploads to the log host are not
        // reported as requests.
        return !TextUtils.isEmpty(host) && !host.equals(UploadTask.LOG_HOST);
    }

    public CachedResult execute(RequestParams request) throws RequestException {
        DegradeStrategy strategy = request.degradeStrategy;
        // A non-degraded strategy uses the fallback URL only when one exists; a null or degraded
        // strategy uses getUrl. For example, FIRST_NONDEGRADE with a fallback set picks the
        // fallback, and DEGRADE_ONLY picks getUrl.
        String address = strategy != null && strategy.isNonDegrade() && request.getFallbackUrl() != null
                ? request.getFallbackUrl() : request.getUrl();
        // Kept on the executor, so each call replaces the previous request's value.
        backupHost = request.getFallbackHost();
        // Falls back to the SDK-wide context the first time stats need one.
        if (RequestStats.context == null) {
            RequestStats.context = SdkContext.context;
        }
        HttpRequestTracker tracker = new HttpRequestTracker(this);
        RequestInfo record = tracker.record;
        HttpURLConnection connection = null;
        try {
            tracker.url = new URL(withParams(address, request.getParams()));
            tracker.hostName = tracker.url.getHost();
            record.hostname = tracker.hostName;
            record.path = tracker.url.getPath();
            record.degradeType = strategy != null ? strategy : DegradeStrategy.NEVER_GRADE;
            tracker.startTime = tracker.phaseStart = SystemClock.elapsedRealtime();
            connection = (HttpURLConnection) tracker.url.openConnection();
            // One timeout bounds both connecting and each read; for HttpURLConnection, zero means
            // wait indefinitely.
            connection.setConnectTimeout(request.effectiveTimeout);
            connection.setReadTimeout(request.effectiveTimeout);
            Map headers = request.getHeaders();
            if (headers != null) {
                for (Object key : headers.keySet()) {
                    // Keys and values go through String.valueOf, so a null value is sent as the
                    // text null.
                    connection.setRequestProperty(String.valueOf(key), String.valueOf(headers.get(key)));
                }
            }
            byte[] body = request.getBody();
            // Must be set before connect; a request without a body opens no output stream.
            connection.setDoOutput(body != null);
            connection.connect();
            tracker.markConnectTime();
            if (body != null) {
                // The body is written after connect, and its stream is closed before the status is
                // read.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            tracker.markWriteTime();
            int code = connection.getResponseCode();
            // Statuses of 400 and up are recorded as errors and thrown with the status itself as
            // the code.
            if (code >= 400) {
                tracker.finishWithError(code);
                throw new RequestException("http " + code, code);
            }
            CachedResult result = new CachedResult();
            // A 304 has no body, so data is an empty array and no stream is read.
            result.data = code == HttpURLConnection.HTTP_NOT_MODIFIED ? new byte[0] : read(connection.getInputStream());
            result.headers = connection.getHeaderFields();
            tracker.markReadTime();
            // The size is the body length, which is 0 for a 304.
            tracker.setDataSize(result.data.length);
            tracker.recordResult(result);
            if (shouldRecord(tracker.hostName)) {
                tracker.reportStats();
            }
            return result;
        } catch (IOException e) {
            // InterruptedIOException, which covers socket timeouts, maps to 21; every other I/O
            // failure, including a malformed URL or encoding error, maps to 20.
            int code = e instanceof InterruptedIOException ? 21 : 20;
            tracker.setErrorSubCode(code);
            tracker.finishWithError(code);
            throw new RequestException(String.valueOf(e.getMessage()), code);
        } finally {
            if (connection != null) {
                // Runs on success and on failure; a failure before openConnection leaves
                // connection null.
                connection.disconnect();
            }
        }
    }

    private static String withParams(String address, Map params) throws IOException {
        // Null or empty parameters return the address unchanged.
        if (params == null || params.isEmpty()) {
            return address;
        }
        // Uses & when the address already has a query. For example, /p with a=1 and b set to "x y"
        // becomes /p?a=1&b=x+y.
        StringBuilder builder = new StringBuilder(address).append(address.contains("?") ? '&' : '?');
        for (Object key : params.keySet()) {
            builder.append(URLEncoder.encode(String.valueOf(key), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8")).append('&');
        }
        // Drops the trailing & that the loop leaves.
        return builder.substring(0, builder.length() - 1);
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads in 8 KB chunks until the end of the stream; the try closes the response
            // stream.
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}

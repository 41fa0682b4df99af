/*
 * Reports an outcome: success, or an error with a code, message and request id.
 */
package app.core;

public interface StatusListener {

    void onSuccess();

    void onError(int errorCode, String errorMessage, String requestId);
}

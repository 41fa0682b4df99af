/*
 * Checked request failure; errorCode stays 0 unless the two-argument constructor sets it.
 */
package app.core;

public class RequestException extends Exception {
    public int errorCode;

    public RequestException(String message) {
        super(message);
    }

    public RequestException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}

package app.exception;

/**
 * A search request that failed: its message and, from the compliance check, its error code.
 */
public class ServiceException extends Exception {
    public final String message;
    public int errorCode = 1000;

    public ServiceException(String message) {
        super(message);
        this.message = message;
    }

    public ServiceException(String message, int type, String detail, int errorCode) {
        this(message);
        this.errorCode = errorCode;
    }
}

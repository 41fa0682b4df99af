package app.core;

/**
 * The map's error codes.
 */
public final class ErrorConstants {
    public static int defaultCode;
}

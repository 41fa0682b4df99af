/*
 * A single mutable status string, null until set.
 */
package app.result;

/**
 * The outcome of one H5 payment.
 */
public final class H5Result {
    public String status;
}

/*
 * Names the three modes that a RequestParams can carry.
 */
package app.core;

public enum RequestMode {
    FIX, SINGLE, INTERRUPT_IO
}

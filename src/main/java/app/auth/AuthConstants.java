/*
 * Holds one mutable static key string, null until something assigns it.
 */
package app.auth;

public final class AuthConstants {
    public static String key;
}

/*
 * Holds one process-wide registration flag in a static field.
 */
package app.auth;

public final class ServiceFlags {
    public static boolean registered;
}

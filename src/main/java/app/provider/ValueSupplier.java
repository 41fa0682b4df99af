/*
 * A single method yields the value, typed only as Object.
 */
package app.provider;

/**
 * Gives a value, built when it is first asked for.
 */
public interface ValueSupplier {
    Object get();
}

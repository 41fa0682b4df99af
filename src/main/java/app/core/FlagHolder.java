/*
 * Mutable holder for one boolean, shared by passing the object by reference.
 */
package app.core;

public final class FlagHolder {
    public boolean enabled;
}

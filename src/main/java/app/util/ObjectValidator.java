/*
 * Fails fast with NullPointerException on a null value and does nothing otherwise.
 */
package app.util;

public final class ObjectValidator {
    /**
     * A supplier must give a value: null throws.
     */
    public static void validate(Object value) {
        if (value == null) {
            throw new NullPointerException("supplied value is null");
        }
    }
}

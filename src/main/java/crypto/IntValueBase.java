/*
 * Holds one int, fixed at construction, for its subclasses.
 */
package crypto;

/**
 * A base built with an int.
 */
public abstract class IntValueBase {
    public final int value;

    public IntValueBase(int value) {
        this.value = value;
    }
}

/*
 * Holds only references; Listener has a single method that takes a float.
 */
package app.core;

/**
 * Passes float values on to its owner's listener.
 */
public final class FloatDispatcher {
    public FloatDispatcher owner;
    public Listener listener;

    public interface Listener {
        void onValue(float value);
    }
}

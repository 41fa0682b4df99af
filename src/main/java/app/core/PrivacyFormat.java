/*
 * Maps a privacy state to its reported value, and all three public methods share that one mapping.
 */
package app.core;

/**
 * The reported value of a privacy state (3 given, 2 refused): 1, 0, or -1 while unknown.
 */
public final class PrivacyFormat {
    public static int formatInfo(int state) {
        return format(state);
    }

    public static int formatShow(int state) {
        return format(state);
    }

    public static int formatAgree(int state) {
        return format(state);
    }

    private static int format(int state) {
        // Any other state, such as 0 or 1, gives -1.
        return state == 3 ? 1 : state == 2 ? 0 : -1;
    }
}

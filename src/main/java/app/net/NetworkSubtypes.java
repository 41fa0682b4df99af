/*
 * Maps a network type value to a subtype by table lookup.
 */
package app.net;

public final class NetworkSubtypes {
    private static final int[] SUBTYPES = {-1, -1, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 20, 0};

    /**
     * The TelephonyManager subtype of a network type value (1 is Wi-Fi, 16 unknown).
     */
    public static int toNetworkSubtype(int value) {
        // Values outside 1..16 give -1: 16 gives 0, 1 gives -1 from the table itself, and 0 or 17
        // fail the bounds test.
        return value > 0 && value < SUBTYPES.length ? SUBTYPES[value] : -1;
    }
}

/*
 * Turns hex text into bytes, two characters per byte, the high nibble first.
 */
package app.settings;

public final class HexCodec {
    /**
     * Decodes hex text; an odd length or a non-hex character throws IllegalArgumentException.
     */
    public static byte[] decode(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length");
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not hex: " + hex);
            }
            // "0aF3" gives 0x0A and 0xF3, the latter stored as -13; digits of either case are
            // accepted, and an empty string gives an empty array.
            out[i] = (byte) (high << 4 | low);
        }
        return out;
    }
}

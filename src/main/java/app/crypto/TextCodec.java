package app.crypto;

import app.core.Strings;

/**
 * The text form of the code's encrypted strings; decode leaves them as they are.
 */
public final class TextCodec {
    public static byte[] decode(String text) {
        return Strings.stringToBytes(text);
    }
}

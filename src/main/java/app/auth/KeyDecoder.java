/*
 * Decodes standard Base64 text; input that is not valid Base64 throws IllegalArgumentException.
 */
package app.auth;

import android.util.Base64;

public final class KeyDecoder {
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}

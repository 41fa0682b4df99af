/*
 * Encodes bytes as standard Base64 on a single line, since NO_WRAP leaves out line breaks.
 */
package app.auth;

import android.util.Base64;

public final class Base64Util {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}

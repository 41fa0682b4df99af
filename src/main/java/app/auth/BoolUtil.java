/*
 * Parses loose boolean text, returning a fallback when the text is unclear.
 */
package app.auth;

import android.text.TextUtils;

public final class BoolUtil {
    /**
     * "1" and "true" are true, "0" and "false" false; anything else gives the fallback.
     */
    public static boolean parse(String text, boolean fallback) {
        if (TextUtils.isEmpty(text)) {
            return fallback;
        }
        // The digits must match exactly while the words ignore case: "TRUE" is true, but " 1" or
        // "yes" gives the fallback.
        if ("1".equals(text) || "true".equalsIgnoreCase(text)) {
            return true;
        }
        if ("0".equals(text) || "false".equalsIgnoreCase(text)) {
            return false;
        }
        return fallback;
    }
}

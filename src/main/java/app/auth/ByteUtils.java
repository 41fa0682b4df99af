/*
 * Small conversions used while building the auth request.
 */
package app.auth;

import android.content.Context;
import android.os.Build;

import app.core.Strings;

/**
 * Byte helpers of the auth request. decode and decodeString leave the SDK's encoded constants as
 * they are.
 */
public final class ByteUtils {
    /** The two low bytes of a length, high byte first. */
    public static byte[] intToBytes(int value) {
        // Only bits 0 to 15 are kept: 300 gives {0x01, 0x2C}, while 70000 gives {0x11, 0x70}.
        return new byte[] {(byte) (value >> 8), (byte) value};
    }

    public static byte[] toBytes(String text) {
        return text == null ? null : Strings.stringToBytes(text);
    }

    public static String getAbiType(Context context) {
        // The first supported ABI is the device's preferred one; the result is empty when the list
        // is empty, and context is not read.
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static String decode(String encoded) {
        return Strings.decode(encoded);
    }

    public static String decodeString(String encoded) {
        return Strings.decode(encoded);
    }
}

/*
 * Shared StringBuilder shortcuts; the append helpers change the caller's builder and return all of
 * its text so far.
 */
package app.text;

/**
 * StringBuilder helpers shared by the SDK's toString and key code.
 */
public final class StringBuilders {
    public static String appendText(StringBuilder builder, String text, String end) {
        // The builder is changed in place: a builder holding "a=", with text "1" and end ",",
        // returns "a=1,".
        return builder.append(text).append(end).toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder concat(String a, int b, String c, int d, String e) {
        // Returns the builder rather than a String so callers can keep appending; ("x=", 3, ",
        // y=", 4, ")") holds "x=3, y=4)".
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String appendValue(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendLong(StringBuilder builder, long value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendIntAndClose(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendBooleanAndClose(StringBuilder builder, boolean value, char end) {
        return builder.append(value).append(end).toString();
    }
}

/*
 * Java concatenation turns null arguments into the text null; appendAll also changes the caller's
 * builder and returns its whole content.
 */
package text;

public final class StringConcat {
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String appendAll(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}

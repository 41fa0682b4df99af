package app.core;

public final class StringHelper {
    public static String finish(StringBuilder builder, long value, char end) {
        return builder.append(value).append(end).toString();
    }
}

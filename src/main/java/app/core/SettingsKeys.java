package app.core;

public final class SettingsKeys {
    public static String key;
}

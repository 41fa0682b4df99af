/*
 * Mutable static keys that name the day and night logos.
 */
package app.core;

public final class MapSettings {
    public static final class LogoKeys {
        public static String dayKey = "logo_day";
        public static String nightKey = "logo_night";
    }
}

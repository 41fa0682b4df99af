/*
 * Two shared static paths, each null until something assigns it.
 */
package app.map;

/**
 * The paths of the map's day and night logo files, set where the logos are placed.
 */
public final class LogoKeys {
    public static String day;
    public static String night;
}

/*
 * Converts latitude and longitude linearly to integer pixels.
 */
package app.support;

import android.graphics.Point;

/**
 * The map's world pixels at level 20, where the world is 256 * 2^20 pixels around.
 */
public final class ProjectionUtil {
    private static final double WORLD_P20 = 256 * Math.pow(2, 20);

    public static Point latLngToPoint(double latitude, double longitude) {
        // Longitude 0 gives x 134217728 and latitude 0 gives y 67108864; the int cast drops any
        // fraction.
        return new Point((int) ((longitude + 180) / 360 * WORLD_P20), (int) ((90 - latitude) / 360 * WORLD_P20));
    }
}

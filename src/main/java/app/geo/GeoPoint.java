package app.geo;

/**
 * A latitude and longitude, taken from a small pool and given back with {@link #recycle()}.
 */
public final class GeoPoint {
    private static final java.util.ArrayDeque<GeoPoint> POOL = new java.util.ArrayDeque<>();
    public double latitude;
    public double longitude;

    public static GeoPoint obtain() {
        synchronized (POOL) {
            GeoPoint point = POOL.poll();
            return point != null ? point : new GeoPoint();
        }
    }

    public void recycle() {
        synchronized (POOL) {
            if (POOL.size() < 32) {
                POOL.push(this);
            }
        }
    }
}

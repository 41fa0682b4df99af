/*
 * Holds a timestamped position fix and measures the approximate ground distance from it to another
 * record.
 */
package app.core;

public abstract class GeoPoint {
  public long time;
  public double latitude;
  public double longitude;
  public double altitude;
  public float bearing;
  public float speed;
  public float accuracy;

  /**
   * Returns 0.0 for a null argument; otherwise applies a flat-earth approximation: degree
   * differences are scaled to radians and multiplied by the radius, and the longitude span is
   * narrowed by the cosine of this point's latitude. At latitude 45 the radius is 6356725 +
   * 45·21412/90 = 6367431.
   */
  public final double distanceTo(LocationRecord other) {
    if (other != null) {
      // Earth radius interpolated between the polar and the equatorial value by latitude.
      double radius = (90.0 - latitude) * 21412.0 / 90.0 + 6356725.0;
      double deltaX = (other.longitude * 0.01745329238474369
              - longitude * 0.01745329238474369)
              * (Math.cos(3.1415927410125732 * latitude / 180.0) * radius);
      double deltaY = (other.latitude * 0.01745329238474369
              - latitude * 0.01745329238474369)
              * radius;
      return Math.pow(deltaY * deltaY + deltaX * deltaX, 0.5);
    }
    return 0.0;
  }
}

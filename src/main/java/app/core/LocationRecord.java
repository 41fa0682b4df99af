package app.core;

/**
 * A location the SDK keeps.
 */
public final class LocationRecord extends GeoPoint {
}

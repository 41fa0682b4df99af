/*
 * A ConfigListener subtype that adds nothing beyond its constructor.
 */
package app.auth;

/**
 * The switches of a service that searches around a location.
 */
public class LocationConfigListener extends ConfigListener {
    public LocationConfigListener(String path) {
        super(path);
    }
}

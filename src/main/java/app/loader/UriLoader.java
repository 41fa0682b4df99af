/*
 * Keeps the factory that content-uri fetchers come from, fixed at construction.
 */
package app.loader;

/**
 * Loads content uris through the fetchers its factory makes.
 */
public final class UriLoader implements Loader {
    public final UriSourceFactory factory;

    public UriLoader(UriSourceFactory factory) {
        this.factory = factory;
    }
}

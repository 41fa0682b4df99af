/*
 * Wraps a factory of any type as a Loader; the factory is set once at construction.
 */
package app.loader.adapter;

import app.loader.Loader;

/**
 * Adapts models to the loader of the given factory.
 */
public final class AdapterLoader implements Loader {
    public final Object factory;

    public AdapterLoader(Object factory) {
        this.factory = factory;
    }
}

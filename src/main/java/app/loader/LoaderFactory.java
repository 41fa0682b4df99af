/*
 * Builds a loader with access to the registry of loaders, and offers release as a separate call.
 */
package app.loader;

public interface LoaderFactory {
    Loader build(LoaderRegistry registry);

    void release();
}

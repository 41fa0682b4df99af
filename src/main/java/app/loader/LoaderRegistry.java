package app.loader;

/**
 * The loaders registered for each kind of model.
 */
public final class LoaderRegistry {
}

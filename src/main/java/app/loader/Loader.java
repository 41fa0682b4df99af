package app.loader;

/**
 * Loads images of one kind of model.
 */
public interface Loader {
}

package app.cache;

/**
 * Options of one encode; none is read yet.
 */
public final class EncodeOptions {
}

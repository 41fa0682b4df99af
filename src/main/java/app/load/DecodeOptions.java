package app.load;

/**
 * Options of one image decode; the animated WebP decode takes its defaults.
 */
public final class DecodeOptions {
}

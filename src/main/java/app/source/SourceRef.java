package app.source;

/**
 * A reference to a source of data.
 */
public final class SourceRef {
}

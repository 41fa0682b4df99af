package app.cache;

/**
 * A cache that a settings store hands out.
 */
public interface Cache {
}

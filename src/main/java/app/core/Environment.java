/*
 * Exposes one process-wide Environment whose product is "map"; other instances can still be built
 * directly.
 */
package app.core;

/**
 * The SDK product that is running.
 */
public final class Environment {
    private static final Environment CURRENT = new Environment("map");
    public final String product;

    public Environment(String product) {
        this.product = product;
    }

    public static Environment current() {
        return CURRENT;
    }
}

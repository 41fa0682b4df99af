/*
 * Pairs a model index with the ConfigCenter it is loaded from; both are set once and never change.
 */
package app.loader;

import app.auth.ConfigCenter;

/**
 * Loads models of the given index through the loaders of its source.
 */
public final class IndexedLoader implements Loader {
    public final int index;
    public final ConfigCenter source;

    public IndexedLoader(int index, ConfigCenter source) {
        this.index = index;
        this.source = source;
    }
}

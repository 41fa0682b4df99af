/*
 * Vector paired with separate read and write positions, all public and kept up by callers.
 */
package app.core;

import java.util.Vector;

public final class IndexedVector {
    public Vector items;
    public int readIndex;
    public int writeIndex;
}

/*
 * Process-wide lists; Vector locks each single call, not a sequence of calls.
 */
package app.core;

import java.util.Vector;

/**
 * The SDK's shared listener and entry lists.
 */
public final class Registry {
    public static final Vector listeners = new Vector();
    public static final Vector entries = new Vector();
}

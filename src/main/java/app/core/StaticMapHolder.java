/*
 * Abstract class exposing one static HashMap, CACHE, that all code in the process shares.
 */
package app.core;

import java.util.HashMap;

public abstract class StaticMapHolder {
    public static final HashMap CACHE = new HashMap();
}

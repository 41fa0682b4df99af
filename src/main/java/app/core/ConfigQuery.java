package app.core;

/**
 * One EGL config query: its attribute list and the number of configs that match.
 */
public final class ConfigQuery {
    public Object attribs;
    public Object numConfigs = new int[1];
}

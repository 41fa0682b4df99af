/*
 * A shared instance maps service names to switch listeners; registering under a name already
 * present replaces its listener.
 */
package app.auth;

import java.util.HashMap;

/**
 * The service switch listeners by service name.
 */
public class ConfigCenter {
    private static final ConfigCenter INSTANCE = new ConfigCenter();
    /**
     * Declared as Object but holding a HashMap, so readers must cast it. register locks on the
     * instance while writing.
     */
    public final Object listeners = new HashMap<String, ConfigListener>();
    public int kind;
    public Object owner;

    public ConfigCenter() {
    }

    public ConfigCenter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String name, ConfigListener listener) {
        ((HashMap<String, ConfigListener>) listeners).put(name, listener);
    }
}

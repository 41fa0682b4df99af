package app.auth;

import java.util.HashMap;

/**
 * The service switch listeners by service name.
 */
public class ConfigCenter {
    private static final ConfigCenter INSTANCE = new ConfigCenter();
    public final Object listeners = new HashMap<String, ConfigListener>();

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String name, ConfigListener listener) {
        ((HashMap<String, ConfigListener>) listeners).put(name, listener);
    }
}

package connectivity;

/**
 * Whether the device is connected, and who hears of changes.
 */
public class ConnectivityMonitor {
    public boolean connected;
    public Object listener;
}

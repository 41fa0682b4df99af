package app.wifi;

public final class WifiHolder {
    public final boolean scanEnabled;

    public WifiHolder(boolean scanEnabled) {
        this.scanEnabled = scanEnabled;
    }
}

/*
 * Plain mutable holder for a switch's flag, time offset, count and distance limit.
 */
package app.auth;

public final class SwitchConfig {
    public boolean enabled;
    public long timeOffset;
    public int num;
    public double limitDistance;
}

/*
 * Base for cell records: subclasses implement copy, and copyFrom moves the shared measurement
 * fields between records.
 */
package app.core;

/**
 * A cell tower seen by the phone.
 */
public abstract class CellInfoBase implements Cloneable {
    public final boolean main;
    public final boolean newApi;
    public int cellType;
    public String networkName;
    public int signalStrength;
    public int asuLevel;
    public long lastUpdateSystemMills;
    public long lastUpdateUtcMills;
    public long age;

    public CellInfoBase(boolean main, boolean newApi) {
        this.main = main;
        this.newApi = newApi;
    }

    /**
     * main and newApi are final and stay with the receiver; only the seven mutable fields are
     * copied, and networkName by reference.
     */
    public final void copyFrom(CellInfoBase other) {
        cellType = other.cellType;
        networkName = other.networkName;
        signalStrength = other.signalStrength;
        asuLevel = other.asuLevel;
        lastUpdateSystemMills = other.lastUpdateSystemMills;
        lastUpdateUtcMills = other.lastUpdateUtcMills;
        age = other.age;
    }

    public abstract CellInfoBase copy();
}

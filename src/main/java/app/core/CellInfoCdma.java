/*
 * CDMA cell record that adds system, network and base-station ids and coordinates to the shared
 * CellInfoBase fields. copy builds a new instance with the same main and newApi flags, has
 * copyFrom bring over the base state, and then assigns the CDMA fields. clone delegates to copy,
 * so both return a separate object of the same type. toString lists the CDMA fields first, then
 * the base fields, and ends with newApi and a closing brace.
 */
package app.core;

import app.text.StringBuilders;

public final class CellInfoCdma extends CellInfoBase {
    public int systemId;
    public int networkId;
    public int baseStationId;
    public int latitude;
    public int longitude;

    /**
     * The three ids start at zero, and latitude and longitude keep Java's default of zero.
     */
    public CellInfoCdma(boolean main, boolean newApi) {
        super(main, newApi);
        this.systemId = 0;
        this.networkId = 0;
        this.baseStationId = 0;
    }

    /**
     * clone goes through copy, so no Object.clone handling is needed here.
     */
    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final CellInfoBase copy() {
        CellInfoCdma cellInfoCdma = new CellInfoCdma(this.main, this.newApi);
        // copyFrom receives this instance for the inherited state, and only the CDMA-specific
        // fields are assigned below.
        cellInfoCdma.copyFrom(this);
        cellInfoCdma.systemId = this.systemId;
        cellInfoCdma.networkId = this.networkId;
        cellInfoCdma.baseStationId = this.baseStationId;
        cellInfoCdma.latitude = this.latitude;
        cellInfoCdma.longitude = this.longitude;
        return cellInfoCdma;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("");
        sb.append(this.systemId);
        sb.append("");
        sb.append(this.networkId);
        sb.append("");
        sb.append(this.baseStationId);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append("");
        sb.append(this.cellType);
        sb.append("");
        sb.append(this.networkName);
        sb.append("', signalStrength=");
        sb.append(this.signalStrength);
        sb.append(", asuLevel=");
        sb.append(this.asuLevel);
        sb.append(", lastUpdateSystemMills=");
        sb.append(this.lastUpdateSystemMills);
        sb.append(", lastUpdateUtcMills=");
        sb.append(this.lastUpdateUtcMills);
        sb.append(", age=");
        sb.append(this.age);
        sb.append(", main=");
        sb.append(this.main);
        sb.append(", newApi=");
        // The helper appends newApi and the closing character, which completes the text.
        return StringBuilders.appendBooleanAndClose(sb, this.newApi, '}');
    }
}

/*
 * GSM cell record holding mcc, mnc, lac, cid, bsic and timing advance on top of the shared
 * CellInfoBase fields. copy constructs a new record with the same flags, copies the base state
 * through copyFrom and then sets the six GSM fields. clone returns that copy, and toString prints
 * the GSM fields before the base ones.
 */
package app.core;

import app.text.StringBuilders;

public final class CellInfoGsm extends CellInfoBase {
    public int mcc;
    public int mnc;
    public int lac;
    public int cid;
    public int bsic;
    public int timingAdvance;

    public CellInfoGsm(boolean main, boolean newApi) {
        super(main, newApi);
        this.mcc = 0;
        this.mnc = 0;
        // A fresh record reports Integer.MAX_VALUE for lac, cid, bsic and timing advance until
        // they are assigned, while mcc and mnc read zero.
        this.lac = Integer.MAX_VALUE;
        this.cid = Integer.MAX_VALUE;
        this.bsic = Integer.MAX_VALUE;
        this.timingAdvance = Integer.MAX_VALUE;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final CellInfoBase copy() {
        // main and newApi reach the new record through its constructor, so the defaults set there
        // are overwritten only by the assignments below.
        CellInfoGsm cellInfoGsm = new CellInfoGsm(this.main, this.newApi);
        cellInfoGsm.copyFrom(this);
        cellInfoGsm.mcc = this.mcc;
        cellInfoGsm.mnc = this.mnc;
        cellInfoGsm.lac = this.lac;
        cellInfoGsm.cid = this.cid;
        cellInfoGsm.bsic = this.bsic;
        cellInfoGsm.timingAdvance = this.timingAdvance;
        return cellInfoGsm;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("");
        sb.append(this.mcc);
        sb.append("");
        sb.append(this.mnc);
        sb.append("");
        sb.append(this.lac);
        sb.append("");
        sb.append(this.cid);
        sb.append(", bsic=");
        sb.append(this.bsic);
        sb.append(", timingAdvance=");
        sb.append(this.timingAdvance);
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
        // newApi is appended last, followed by the closing brace.
        return StringBuilders.appendBooleanAndClose(sb, this.newApi, '}');
    }
}

// Stand-in for the map/location/search SDK model AMapLocationClientOption: data only, parcelled through the project's creator.
package com.amap.api.location;

import android.os.Parcel;
import android.os.Parcelable;

import location.LocationMode;

public class AMapLocationClientOption implements Parcelable {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(6);
    public long a;
    public long b;
    public boolean c;
    public boolean d;
    public boolean e;
    public boolean f;
    public boolean g;
    public LocationMode h;
    public boolean i;
    public boolean j;
    public boolean k;
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean o;
    public long p;
    public long q;
    public boolean r;
    public int s;
    public int t;
    public float u;
    public int v;
    public int w;
    public static int z;
    public static boolean x;

    /**
     * The version argument is ignored and no field is set, so all start at zero, false or null,
     * unlike the SDK's public no-argument constructor, which sets defaults.
     */
    public AMapLocationClientOption(int version) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(a);
        dest.writeLong(b);
        dest.writeByte((byte) (c ? 1 : 0));
        dest.writeByte((byte) (d ? 1 : 0));
        dest.writeByte((byte) (e ? 1 : 0));
        dest.writeByte((byte) (f ? 1 : 0));
        dest.writeByte((byte) (g ? 1 : 0));
        dest.writeInt(h == null ? -1 : h.ordinal());
        dest.writeByte((byte) (i ? 1 : 0));
        dest.writeByte((byte) (j ? 1 : 0));
        dest.writeByte((byte) (k ? 1 : 0));
        dest.writeByte((byte) (l ? 1 : 0));
        dest.writeByte((byte) (m ? 1 : 0));
        dest.writeByte((byte) (n ? 1 : 0));
        dest.writeByte((byte) (o ? 1 : 0));
        dest.writeLong(p);
        dest.writeInt(z - 1);
        dest.writeInt(v - 1);
        dest.writeFloat(u);
        dest.writeInt(w - 1);
        dest.writeByte((byte) (x ? 1 : 0));
        dest.writeLong(q);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

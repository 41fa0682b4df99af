// Stand-in for the map/location/search SDK model AMapLocation: data only, parcelled through the project's creator.
package com.amap.api.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

public class AMapLocation extends Location {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(5);
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public boolean l;
    public int m;
    public String n;
    public String o;
    public int p;
    public double q;
    public double r;
    public int x;
    public String y;
    public int z;
    public boolean A;
    public String B;
    public boolean C;
    public String D;
    public String E;
    public String G;
    public int H;
    public int I;

    public AMapLocation(Location location) {
        super(location);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(e);
        dest.writeString(f);
        dest.writeString(y);
        dest.writeString(D);
        dest.writeString(b);
        dest.writeString(d);
        dest.writeString(h);
        dest.writeString(c);
        dest.writeInt(m);
        dest.writeString(n);
        dest.writeString(E);
        dest.writeInt(C ? 1 : 0);
        dest.writeInt(l ? 1 : 0);
        dest.writeDouble(q);
        dest.writeString(o);
        dest.writeInt(p);
        dest.writeDouble(r);
        dest.writeInt(A ? 1 : 0);
        dest.writeString(k);
        dest.writeString(g);
        dest.writeString(a);
        dest.writeString(i);
        dest.writeInt(x);
        dest.writeInt(z);
        dest.writeString(j);
        dest.writeString(B);
        dest.writeString(G);
        dest.writeInt(H);
        dest.writeInt(I);
    }
}

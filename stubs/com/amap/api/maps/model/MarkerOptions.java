// Stand-in for the map SDK model MarkerOptions: data only, parcelled through the project's creator.
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.map.model.MarkerOptionsCreator;

/**
 * Fields start at zero, false or null here, unlike the SDK's MarkerOptions, whose constructor sets
 * defaults such as being visible and anchored at the bottom centre of the icon.
 */
public class MarkerOptions extends BaseOptions implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MarkerOptionsCreator();
    public LatLng c;
    public String d;
    public String e;
    public float f;
    public float g;
    public float h;
    public boolean i;
    public boolean j;
    public String l;
    public int m;
    public int n;
    public List o;
    public int p;
    public boolean q;
    public boolean r;
    public boolean s;
    public int u;
    public int v;
    public boolean w;
    public float x;
    public boolean y;
    public boolean z;
    public int A;
    public float B;
    public boolean C;
    public final Object D = new Object();

    public void l() {
    }

    /** Sets the one icon of a marker that is not animated. */
    public void n(BitmapDescriptor icon) {
        o = new ArrayList<>();
        o.add(icon);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(c, flags);
        dest.writeString(d);
        dest.writeString(e);
        dest.writeFloat(f);
        dest.writeFloat(g);
        dest.writeInt(m);
        dest.writeInt(n);
        dest.writeBooleanArray(new boolean[] {j, i, q, r, y, z, C, s});
        dest.writeString(l);
        dest.writeInt(p);
        boolean single = o != null && o.size() == 1;
        dest.writeList(single ? null : o);
        dest.writeFloat(h);
        dest.writeFloat(x);
        dest.writeInt(A);
        dest.writeFloat(B);
        dest.writeInt(u);
        dest.writeInt(v);
        dest.writeParcelable(single ? (BitmapDescriptor) o.get(0) : null, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

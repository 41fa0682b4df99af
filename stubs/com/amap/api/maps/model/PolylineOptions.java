// Stand-in for the map SDK model PolylineOptions: data only, parcelled through the project's creator.
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.map.model.PlaceholderGlideTarget;
import app.map.model.PolylineOptionsCreator;

/**
 * Fields start at zero, false or null here, unlike the SDK's PolylineOptions, whose constructor
 * sets defaults such as being visible.
 */
public class PolylineOptions implements Parcelable {
    public static final Parcelable.Creator CREATOR = new PolylineOptionsCreator();
    public final List<LatLng> c = new ArrayList<>();
    public float d;
    public int e;
    public float f;
    public boolean g;
    public String h;
    public BitmapDescriptor i;
    public List j;
    public List k;
    public List l;
    public boolean m;
    public boolean n;
    public boolean o;
    public float p;
    public boolean q;
    public int r;
    public float s;
    public int[] t;
    public int[] u;
    public final PlaceholderGlideTarget v = new PlaceholderGlideTarget();
    public int w;
    public int x;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(c);
        dest.writeFloat(d);
        dest.writeInt(e);
        dest.writeInt(r);
        dest.writeFloat(f);
        dest.writeFloat(p);
        dest.writeString(h);
        dest.writeInt(w - 1);
        dest.writeInt(x - 1);
        dest.writeBooleanArray(new boolean[] {g, n, m, o, q});
        dest.writeParcelable(i, flags);
        dest.writeList(j);
        dest.writeList(l);
        dest.writeList(k);
        dest.writeFloat(s);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

// Stand-in for the map SDK model PolygonOptions: data only, parcelled through the project's creator.
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.map.model.HoleOptions;
import app.map.model.PolygonOptionsCreator;

/**
 * Fields start at zero, false or null here, unlike the SDK's PolygonOptions, whose constructor
 * sets defaults such as being visible.
 */
public class PolygonOptions implements Parcelable {
    public static final Parcelable.Creator CREATOR = new PolygonOptionsCreator();
    public final List<LatLng> c = new ArrayList<>();
    public float d;
    public int e;
    public int f;
    public float g;
    public boolean h;
    public final List<HoleOptions> i = new ArrayList<>();
    public String j;
    public boolean k;
    public int l;
    public final Object m = new Object();

    public void l() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(c);
        dest.writeFloat(d);
        dest.writeInt(e);
        dest.writeInt(f);
        dest.writeFloat(g);
        dest.writeByte((byte) (h ? 1 : 0));
        dest.writeString(j);
        dest.writeList(i);
        dest.writeInt(l - 1);
        dest.writeByte((byte) (k ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

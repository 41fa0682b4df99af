// Stand-in for the map SDK model CircleOptions: data only, parcelled through the project's creator.
package com.amap.api.maps.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.map.model.CircleOptionsCreator;
import app.map.model.HoleOptions;

/**
 * Fields start at zero, false or null here, unlike the SDK's CircleOptions, whose constructor sets
 * defaults such as being visible.
 */
public class CircleOptions extends BaseOptions implements Parcelable {
    public static final Parcelable.Creator CREATOR = new CircleOptionsCreator();
    public String c;
    public LatLng d;
    public double e;
    public float f;
    public int g;
    public int h;
    public float i;
    public boolean j;
    public final List<HoleOptions> k = new ArrayList<>();
    public int l;
    public boolean m;
    public final Object n = new Object();

    public void l() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle center = new Bundle();
        center.putDouble("lat", d.latitude);
        center.putDouble("lng", d.longitude);
        dest.writeBundle(center);
        dest.writeDouble(e);
        dest.writeFloat(f);
        dest.writeInt(g);
        dest.writeInt(h);
        dest.writeFloat(i);
        dest.writeByte((byte) (j ? 1 : 0));
        dest.writeString(c);
        dest.writeList(k);
        dest.writeInt(l);
        dest.writeByte((byte) (m ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

// Stand-in for the map SDK model MyLocationStyle: data only, parcelled through the project's creator.
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.map.model.MyLocationStyleCreator;

public class MyLocationStyle implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MyLocationStyleCreator();
    public BitmapDescriptor a;
    public float b;
    public float c;
    public int d;
    public int e;
    public float f;
    public int g;
    public long h;
    public boolean i;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
        dest.writeFloat(b);
        dest.writeFloat(c);
        dest.writeInt(d);
        dest.writeInt(e);
        dest.writeFloat(f);
        dest.writeInt(g);
        dest.writeLong(h);
        dest.writeBooleanArray(new boolean[] {i});
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

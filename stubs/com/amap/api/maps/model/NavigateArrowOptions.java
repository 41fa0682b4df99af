// Stand-in for the map SDK model NavigateArrowOptions: data only, parcelled through the project's creator.
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.map.model.NavigateArrowOptionsCreator;

public class NavigateArrowOptions implements Parcelable {
    public static final Parcelable.Creator CREATOR = new NavigateArrowOptionsCreator();
    public final List<LatLng> c = new ArrayList<>();
    public float d;
    public int e;
    public int f;
    public float g;
    public boolean h;
    public boolean i;
    public String j;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(c);
        dest.writeFloat(d);
        dest.writeInt(e);
        dest.writeInt(f);
        dest.writeFloat(g);
        dest.writeByte((byte) (h ? 1 : 0));
        dest.writeByte((byte) (i ? 1 : 0));
        dest.writeString(j);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

// Stand-in for the map SDK model LatLngBounds: data only, parcelled through the project's creator.
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.map.model.LatLngBoundsCreator;

public class LatLngBounds implements Parcelable {
    public static final Parcelable.Creator CREATOR = new LatLngBoundsCreator();
    public final int version;
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(int version, LatLng southwest, LatLng northeast) {
        this.version = version;
        this.southwest = southwest;
        this.northeast = northeast;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version);
        dest.writeParcelable(southwest, flags);
        dest.writeParcelable(northeast, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

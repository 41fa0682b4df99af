// Stand-in for the map/location/search SDK model CircleHoleOptions: data only, parcelled through the project's creator.
package com.amap.api.maps.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.map.model.HoleOptions;

public class CircleHoleOptions extends HoleOptions {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(8);
    public LatLng c;
    public double d;

    /**
     * The version is ignored, and the SDK's public no-argument constructor is not offered.
     */
    public CircleHoleOptions(int version) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle center = new Bundle();
        center.putDouble("lat", c.latitude);
        center.putDouble("lng", c.longitude);
        dest.writeBundle(center);
        dest.writeDouble(d);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

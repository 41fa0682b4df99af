// Stand-in for the map/location/search SDK model LatLonPoint: data only, parcelled through the project's creator.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

public class LatLonPoint implements Parcelable {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(22);

    public double a;
    public double b;

    public LatLonPoint(double latitude, double longitude) {
        a = latitude;
        b = longitude;
    }

    public LatLonPoint(Parcel source) {
        a = source.readDouble();
        b = source.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(a);
        dest.writeDouble(b);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

// Stand-in for the map/location/search SDK model DPoint: data only, parcelled through the project's creator.
package com.amap.api.location;

import android.os.Parcel;
import android.os.Parcelable;

public class DPoint implements Parcelable {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(7);
    public double a;
    public double b;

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

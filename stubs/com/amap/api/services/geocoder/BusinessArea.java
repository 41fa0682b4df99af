// Stand-in for the map/location/search SDK model BusinessArea: data only, parcelled through the project's creator.
package com.amap.api.services.geocoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class BusinessArea implements Parcelable {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(29);
    public LatLonPoint a;
    public String b;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
        dest.writeString(b);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

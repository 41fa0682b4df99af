// Stand-in for the map/location/search SDK model LatLonSharePoint: data only, parcelled through the project's creator.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

public class LatLonSharePoint extends LatLonPoint {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(23);
    public String c;

    /**
     * Never reads c, which writeToParcel writes, unlike the SDK.
     */
    public LatLonSharePoint(Parcel source) {
        super(source);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(c);
    }
}

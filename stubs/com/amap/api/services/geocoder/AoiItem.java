// Stand-in for the map/location/search SDK model AoiItem: data only, parcelled through the project's creator.
package com.amap.api.services.geocoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class AoiItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(28);
    public String a;
    public String b;
    public String c;
    public LatLonPoint d;
    public float e;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeParcelable(d, flags);
        dest.writeFloat(e);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

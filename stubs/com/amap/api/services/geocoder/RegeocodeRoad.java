// Stand-in for the search SDK model RegeocodeRoad: data only, parcelled through the project's creator.
package com.amap.api.services.geocoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeRoad implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(2);
    public String a;
    public String b;
    public float c;
    public String d;
    public LatLonPoint e;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeFloat(c);
        dest.writeString(d);
        dest.writeValue(e);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

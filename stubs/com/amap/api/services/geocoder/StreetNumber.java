// Stand-in for the search SDK model StreetNumber: data only, parcelled through the project's creator.
package com.amap.api.services.geocoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class StreetNumber implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(3);
    public String a;
    public String b;
    public LatLonPoint c;
    public String d;
    public float e;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeValue(c);
        dest.writeString(d);
        dest.writeFloat(e);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

// Stand-in for the search SDK model PoiNavi: data only, parcelled through the project's creator.
package com.amap.api.services.poisearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class PoiNavi implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(10);
    public String a;
    public LatLonPoint b;
    public LatLonPoint c;
    public String d;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeValue(b);
        dest.writeValue(c);
        dest.writeString(d);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

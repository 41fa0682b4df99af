// Stand-in for the search SDK model SubPoiItemV2: data only, parcelled through the project's creator.
package com.amap.api.services.poisearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class SubPoiItemV2 implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(12);
    public String a;
    public String b;
    public LatLonPoint c;
    public String d;
    public String e;
    public String f;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeValue(c);
        dest.writeString(d);
        dest.writeString(e);
        dest.writeString(f);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

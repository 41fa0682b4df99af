// Stand-in for the search SDK model SubPoiItem: data only, parcelled through the project's creator.
package com.amap.api.services.poisearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class SubPoiItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(11);
    public String a;
    public String b;
    public String c;
    public int d;
    public LatLonPoint e;
    public String f;
    public String g;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeInt(d);
        dest.writeValue(e);
        dest.writeString(f);
        dest.writeString(g);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

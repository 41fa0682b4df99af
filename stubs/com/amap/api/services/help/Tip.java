// Stand-in for the search SDK model Tip: data only, parcelled through the project's creator.
package com.amap.api.services.help;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class Tip implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(4);
    public String a;
    public LatLonPoint b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(c);
        dest.writeString(e);
        dest.writeString(d);
        dest.writeString(a);
        dest.writeValue(b);
        dest.writeString(f);
        dest.writeString(g);
        dest.writeString(h);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

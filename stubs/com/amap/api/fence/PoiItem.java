// Stand-in for the map/location/search SDK model PoiItem: data only, parcelled through the project's creator.
package com.amap.api.fence;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(4);
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public double f;
    public double g;
    public String h;
    public String i;
    public String j;
    public String k;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeString(d);
        dest.writeString(e);
        dest.writeDouble(f);
        dest.writeDouble(g);
        dest.writeString(h);
        dest.writeString(i);
        dest.writeString(j);
        dest.writeString(k);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

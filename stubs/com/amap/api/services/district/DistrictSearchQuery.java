// Stand-in for the map/location/search SDK model DistrictSearchQuery: data only, parcelled through the project's creator.
package com.amap.api.services.district;

import android.os.Parcel;
import android.os.Parcelable;

public class DistrictSearchQuery implements Parcelable {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(27);
    public int a;
    public int b;
    public String c;
    public String d;
    public boolean e;
    public boolean f;
    public boolean g;
    public int h;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(c);
        dest.writeString(d);
        dest.writeInt(a);
        dest.writeInt(b);
        dest.writeByte((byte) (e ? 1 : 0));
        dest.writeByte((byte) (g ? 1 : 0));
        dest.writeByte((byte) (f ? 1 : 0));
        dest.writeInt(h);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

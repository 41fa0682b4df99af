// Stand-in for the search SDK model DistanceItem: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class DistanceItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(21);
    public int a;
    public int b;
    public float c;
    public float d;
    public String e;
    public int f;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeInt(b);
        dest.writeFloat(c);
        dest.writeFloat(d);
        dest.writeString(e);
        dest.writeInt(f);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

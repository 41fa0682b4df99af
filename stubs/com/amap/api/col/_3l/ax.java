// Stand-in for the map/location/search SDK model ax: data only, parcelled through the project's creator.
package com.amap.api.col._3l;

import android.os.Parcel;
import android.os.Parcelable;

public class ax implements Parcelable {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(1);
    public String k;

    public ax(Parcel source) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(k);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

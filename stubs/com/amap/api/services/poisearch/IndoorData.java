// Stand-in for the search SDK model IndoorData: data only, parcelled through the project's creator.
package com.amap.api.services.poisearch;

import android.os.Parcel;
import android.os.Parcelable;

public class IndoorData implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(6);
    public String a;
    public int b;
    public String c;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeInt(b);
        dest.writeString(c);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

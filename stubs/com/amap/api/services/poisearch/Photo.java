// Stand-in for the search SDK model Photo: data only, parcelled through the project's creator.
package com.amap.api.services.poisearch;

import android.os.Parcel;
import android.os.Parcelable;

public class Photo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(8);
    public String a;
    public String b;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

// Stand-in for the search SDK model IndoorDataV2: data only, parcelled through the project's creator.
package com.amap.api.services.poisearch;

import android.os.Parcel;
import android.os.Parcelable;

public class IndoorDataV2 implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(7);
    public boolean a;
    public String b;
    public int c;
    public String d;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(new boolean[] {a});
        dest.writeString(b);
        dest.writeInt(c);
        dest.writeString(d);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

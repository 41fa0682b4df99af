// Stand-in for the search SDK model District: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class District implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(24);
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

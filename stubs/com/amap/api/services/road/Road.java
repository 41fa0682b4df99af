// Stand-in for the search SDK model Road: data only, parcelled through the project's creator.
package com.amap.api.services.road;

import android.os.Parcel;
import android.os.Parcelable;

public class Road implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(14);

    public Road(Parcel source) {
    }

    /**
     * Writes nothing, while the SDK's Road writes its fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

// Stand-in for the search SDK model Doorway: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class Doorway implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(25);
    public String a;
    public LatLonPoint b;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeParcelable(b, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

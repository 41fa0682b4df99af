// Stand-in for the search SDK route model RailwaySpace: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class RailwaySpace implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.route.parcel.RouteParcelCreator(7);
    public String a;
    public float b;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeFloat(b);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

// Stand-in for the search SDK route model RailwayStationItem: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class RailwayStationItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.route.parcel.RouteParcelCreator(8);
    public String a;
    public String b;
    public LatLonPoint c;
    public String d;
    public String e;
    public boolean f;
    public boolean g;
    public float h;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeParcelable(c, flags);
        dest.writeString(d);
        dest.writeString(e);
        dest.writeBooleanArray(new boolean[] {f, g});
        dest.writeFloat(h);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

// Stand-in for the search SDK route model RouteRailwayItem: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RouteRailwayItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.route.parcel.RouteParcelCreator(16);
    public String c;
    public String d;
    public float e;
    public String f;
    public RailwayStationItem g;
    public RailwayStationItem h;
    public List<RailwayStationItem> i;
    public List<Railway> j;
    public List<RailwaySpace> k;

    /**
     * Ignores the parcel, so every field stays null or zero, unlike the SDK class, which reads its
     * fields back from it.
     */
    public RouteRailwayItem(Parcel source) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(c);
        dest.writeString(d);
        dest.writeFloat(e);
        dest.writeString(f);
        dest.writeParcelable(g, flags);
        dest.writeParcelable(h, flags);
        dest.writeTypedList(i);
        dest.writeTypedList(j);
        dest.writeTypedList(k);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

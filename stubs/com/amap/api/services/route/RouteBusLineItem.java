// Stand-in for the search SDK route model RouteBusLineItem: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RouteBusLineItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.route.parcel.RouteParcelCreator(13);
    public BusStationItem p;
    public BusStationItem q;
    public List<LatLonPoint> r;
    public int s;
    public List<BusStationItem> t;
    public float u;

    /**
     * Reads nothing back, unlike the SDK constructor, so fields keep defaults.
     */
    public RouteBusLineItem(Parcel source) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(p, flags);
        dest.writeParcelable(q, flags);
        dest.writeTypedList(r);
        dest.writeInt(s);
        dest.writeTypedList(t);
        dest.writeFloat(u);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

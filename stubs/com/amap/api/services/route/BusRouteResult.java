// Stand-in for the search SDK model BusRouteResult: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BusRouteResult implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(17);
    public float c;
    public List<BusPath> d;
    public RouteSearch$BusRouteQuery e;

    /**
     * Reads nothing back, unlike the SDK constructor, so fields keep defaults.
     */
    public BusRouteResult(Parcel source) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(c);
        dest.writeTypedList(d);
        dest.writeParcelable(e, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

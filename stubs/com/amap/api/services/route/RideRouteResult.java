// Stand-in for the search SDK route model RideRouteResult: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RideRouteResult implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.route.parcel.RouteParcelCreator(10);
    public List<RidePath> c;
    public RouteSearch$RideRouteQuery d;

    /**
     * Reads nothing back, unlike the SDK constructor, so fields keep defaults.
     */
    public RideRouteResult(Parcel source) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(c);
        dest.writeParcelable(d, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

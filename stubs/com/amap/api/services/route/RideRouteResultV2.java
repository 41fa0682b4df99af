// Stand-in for the search SDK route model RideRouteResultV2: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RideRouteResultV2 implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.route.parcel.RouteParcelCreator(11);
    public List<RidePath> c;
    public RouteSearchV2$RideRouteQuery d;

    /**
     * Reads nothing back, unlike the SDK constructor, so fields keep defaults.
     */
    public RideRouteResultV2(Parcel source) {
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

// Stand-in for the search SDK route model RouteSearchV2.RideRouteQuery: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class RouteSearchV2$RideRouteQuery implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.route.parcel.RouteParcelCreator(29);
    public RouteSearchV2$FromAndTo a;
    public int b;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
        dest.writeInt(b);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

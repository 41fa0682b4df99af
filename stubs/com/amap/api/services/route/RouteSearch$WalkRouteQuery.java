// Stand-in for the search SDK route model RouteSearch.WalkRouteQuery: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class RouteSearch$WalkRouteQuery implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.route.parcel.RouteParcelCreator(24);
    public RouteSearch$FromAndTo a;
    public int b;
    public String c;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
        dest.writeInt(b);
        dest.writeString(c);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

// Stand-in for the search SDK route model RouteSearch.BusRouteQuery: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class RouteSearch$BusRouteQuery implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.route.parcel.RouteParcelCreator(18);
    public RouteSearch$FromAndTo a;
    public int b;
    public String c;
    public String d;
    public int e;
    public String f;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
        dest.writeInt(b);
        dest.writeString(c);
        dest.writeInt(e);
        dest.writeString(d);
        dest.writeString(f);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

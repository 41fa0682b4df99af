// Stand-in for the search SDK route model RouteSearch.DrivePlanQuery: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class RouteSearch$DrivePlanQuery implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.route.parcel.RouteParcelCreator(19);
    public RouteSearch$FromAndTo a;
    public String b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
        dest.writeString(b);
        dest.writeInt(c);
        dest.writeInt(d);
        dest.writeInt(e);
        dest.writeInt(f);
        dest.writeInt(g);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

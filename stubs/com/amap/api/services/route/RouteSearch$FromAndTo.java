// Stand-in for the search SDK route model RouteSearch.FromAndTo: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class RouteSearch$FromAndTo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.route.parcel.RouteParcelCreator(21);
    public LatLonPoint a;
    public LatLonPoint b;
    public String c;
    public String d;
    public String e;
    public String f;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
        dest.writeParcelable(b, flags);
        dest.writeString(c);
        dest.writeString(d);
        dest.writeString(e);
        dest.writeString(f);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

// Stand-in for the search SDK route model RouteSearch.TruckRouteQuery: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RouteSearch$TruckRouteQuery implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.route.parcel.RouteParcelCreator(23);
    public RouteSearch$FromAndTo a;
    public int b;
    public int c;
    public List<LatLonPoint> d;
    public float e;
    public float f;
    public float g;
    public float h;
    public float i;
    public String j;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
        dest.writeInt(b);
        dest.writeInt(c);
        dest.writeTypedList(d);
        dest.writeFloat(e);
        dest.writeFloat(f);
        dest.writeFloat(g);
        dest.writeFloat(h);
        dest.writeFloat(i);
        dest.writeString(j);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

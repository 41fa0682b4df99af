// Stand-in for the search SDK route model RouteSearch.DriveRouteQuery: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RouteSearch$DriveRouteQuery implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.route.parcel.RouteParcelCreator(20);
    public RouteSearch$FromAndTo a;
    public int b;
    public List<LatLonPoint> c;
    public List d;
    public String e;
    public boolean f;
    public int g;
    public String h;
    public String i;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
        dest.writeInt(b);
        dest.writeTypedList(c);
        dest.writeInt(d == null ? 0 : d.size());
        for (int i = 0; d != null && i < d.size(); i++) {
            dest.writeTypedList((List<LatLonPoint>) d.get(i));
        }
        dest.writeString(e);
        dest.writeInt(f ? 1 : 0);
        dest.writeInt(g);
        dest.writeString(h);
        dest.writeString(i);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

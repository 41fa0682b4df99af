// Stand-in for the search SDK route model RouteSearchV2.BusRouteQuery: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class RouteSearchV2$BusRouteQuery implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.route.parcel.RouteParcelCreator(26);
    public RouteSearchV2$FromAndTo a;
    public int b;
    public String c;
    public String d;
    public String e;
    public String f;
    public int g;
    public String h;
    public String i;
    public String j;
    public String k;
    public int l;
    public int m;
    public int n;
    public int o;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
        dest.writeInt(b);
        dest.writeString(c);
        dest.writeInt(g);
        dest.writeString(d);
        dest.writeInt(o);
        dest.writeString(h);
        dest.writeString(i);
        dest.writeString(e);
        dest.writeString(f);
        dest.writeInt(n);
        dest.writeInt(m);
        dest.writeInt(l);
        dest.writeString(j);
        dest.writeString(k);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

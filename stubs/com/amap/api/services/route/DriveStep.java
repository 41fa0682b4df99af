// Stand-in for the search SDK route model DriveStep: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.route.parcel.RouteParcelCreator(3);
    public String a;
    public String b;
    public String c;
    public float d;
    public float e;
    public float f;
    public String g;
    public float h;
    public List<LatLonPoint> i;
    public String j;
    public String k;
    public List<RouteSearchCity> l;
    public List<TMC> m;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeFloat(d);
        dest.writeFloat(e);
        dest.writeFloat(f);
        dest.writeString(g);
        dest.writeFloat(h);
        dest.writeTypedList(i);
        dest.writeString(j);
        dest.writeString(k);
        dest.writeTypedList(l);
        dest.writeTypedList(m);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

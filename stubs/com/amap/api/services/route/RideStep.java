// Stand-in for the search SDK route model RideStep: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RideStep implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.route.parcel.RouteParcelCreator(12);
    public String a;
    public String b;
    public String c;
    public float d;
    public float e;
    public List<LatLonPoint> f;
    public String g;
    public String h;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeFloat(d);
        dest.writeFloat(e);
        dest.writeTypedList(f);
        dest.writeString(g);
        dest.writeString(h);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

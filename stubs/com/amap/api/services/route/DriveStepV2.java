// Stand-in for the search SDK route model DriveStepV2: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStepV2 implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.route.parcel.RouteParcelCreator(4);
    public String a;
    public String b;
    public String c;
    public List<LatLonPoint> d;
    public List<RouteSearchCity> e;
    public List<TMC> f;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeTypedList(d);
        dest.writeTypedList(e);
        dest.writeTypedList(f);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

// Stand-in for the search SDK route model DriveRouteResult: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DriveRouteResult implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.route.parcel.RouteParcelCreator(1);
    public float c;
    public List<DrivePath> d;
    public RouteSearch$DriveRouteQuery e;

    /**
     * Reads nothing back, unlike the SDK constructor, so fields keep defaults.
     */
    public DriveRouteResult(Parcel source) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(c);
        dest.writeTypedList(d);
        dest.writeParcelable(e, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

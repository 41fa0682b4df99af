// Stand-in for the search SDK route model DriveRouteResultV2: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DriveRouteResultV2 implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.route.parcel.RouteParcelCreator(2);
    public float c;
    public List<DrivePathV2> d;
    public RouteSearchV2$DriveRouteQuery e;

    /**
     * Reads nothing back, unlike the SDK constructor, so fields keep defaults.
     */
    public DriveRouteResultV2(Parcel source) {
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

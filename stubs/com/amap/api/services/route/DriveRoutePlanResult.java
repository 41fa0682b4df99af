// Stand-in for the search SDK route model DriveRoutePlanResult: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DriveRoutePlanResult implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.route.parcel.RouteParcelCreator(0);
    public List<DrivePlanPath> c;
    public List<TimeInfo> d;
    public RouteSearch$DrivePlanQuery e;

    /**
     * Reads nothing back, unlike the SDK constructor, so fields keep defaults.
     */
    public DriveRoutePlanResult(Parcel source) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(c);
        dest.writeTypedList(d);
        dest.writeParcelable(e, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

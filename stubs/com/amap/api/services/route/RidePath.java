// Stand-in for the search SDK route model RidePath: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RidePath implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.route.parcel.RouteParcelCreator(9);
    public List<RideStep> d;

    /**
     * Reads nothing back, unlike the SDK constructor.
     */
    public RidePath(Parcel source) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(d);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

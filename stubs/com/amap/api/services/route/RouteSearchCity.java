// Stand-in for the search SDK route model RouteSearchCity: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RouteSearchCity implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.route.parcel.RouteParcelCreator(25);
    public List<District> d;

    /**
     * Ignores the parcel and leaves d null, while the SDK's constructor reads the list back.
     */
    public RouteSearchCity(Parcel source) {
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

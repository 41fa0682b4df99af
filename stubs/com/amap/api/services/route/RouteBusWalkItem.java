// Stand-in for the search SDK route model RouteBusWalkItem: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class RouteBusWalkItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.route.parcel.RouteParcelCreator(14);
    public LatLonPoint e;
    public LatLonPoint f;

    /**
     * Reads nothing back, unlike the SDK constructor, so fields keep defaults.
     */
    public RouteBusWalkItem(Parcel source) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(e, flags);
        dest.writeParcelable(f, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

// Stand-in for the search SDK model BusRouteResultV2: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BusRouteResultV2 implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(18);
    public float c;
    public List<BusPathV2> d;
    public RouteSearchV2$BusRouteQuery e;
    public float f;

    /**
     * Reads nothing back, unlike the SDK constructor, so fields keep defaults.
     */
    public BusRouteResultV2(Parcel source) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(c);
        dest.writeTypedList(d);
        dest.writeParcelable(e, flags);
        dest.writeFloat(f);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

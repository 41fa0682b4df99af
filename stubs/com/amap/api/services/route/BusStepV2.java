// Stand-in for the search SDK model BusStepV2: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BusStepV2 implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(20);
    public RouteBusWalkItem a;
    public List<RouteBusLineItem> b;
    public Doorway c;
    public Doorway d;
    public RouteRailwayItem e;
    public TaxiItemV2 f;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
        dest.writeTypedList(b);
        dest.writeParcelable(c, flags);
        dest.writeParcelable(d, flags);
        dest.writeParcelable(e, flags);
        dest.writeParcelable(f, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

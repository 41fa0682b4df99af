// Stand-in for the map/location/search SDK model BusLineItem: data only, parcelled through the project's creator.
package com.amap.api.services.busline;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels no fields, unlike the SDK's BusLineItem.
 */
public class BusLineItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(17);

    public BusLineItem(Parcel source) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

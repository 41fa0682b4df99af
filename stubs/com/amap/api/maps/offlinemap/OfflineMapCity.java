// Stand-in for the map/location/search SDK model OfflineMapCity: data only, parcelled through the project's creator.
package com.amap.api.maps.offlinemap;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels no fields, unlike the SDK's OfflineMapCity.
 */
public class OfflineMapCity implements Parcelable {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(14);

    public OfflineMapCity(Parcel source) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

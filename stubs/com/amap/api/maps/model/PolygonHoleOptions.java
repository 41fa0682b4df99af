// Stand-in for the map/location/search SDK model PolygonHoleOptions: data only, parcelled through the project's creator.
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.map.model.HoleOptions;

public class PolygonHoleOptions extends HoleOptions {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(10);

    public PolygonHoleOptions(Parcel source) {
    }

    /**
     * Writes nothing, while the SDK's PolygonHoleOptions parcels its hole's points.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

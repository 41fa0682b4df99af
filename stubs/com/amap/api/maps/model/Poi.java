// Stand-in for the map SDK model Poi: data only, parcelled through the project's creator.
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.map.model.PoiCreator;

public class Poi implements Parcelable {
    public static final Parcelable.Creator CREATOR = new PoiCreator();
    public final LatLng position;
    public final String name;
    public final String poiId;

    public Poi(LatLng position, String name, String poiId) {
        this.position = position;
        this.name = name;
        this.poiId = poiId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(position, flags);
        dest.writeString(poiId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

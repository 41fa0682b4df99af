// Stand-in for the map/location/search SDK model MVTTileOverlayOptions: data only, parcelled through the project's creator.
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import overlay.TileSourceHolder;

public class MVTTileOverlayOptions implements Parcelable {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(9);
    public String b;
    public TileSourceHolder c;
    public String d;
    public String e;
    public String f;

    public MVTTileOverlayOptions(int version) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(null);
        dest.writeString(d);
        dest.writeString(e);
        dest.writeString(f);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

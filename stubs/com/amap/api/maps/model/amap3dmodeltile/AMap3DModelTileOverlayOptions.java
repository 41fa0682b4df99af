// Stand-in for the map/location/search SDK model AMap3DModelTileOverlayOptions: data only, parcelled through the project's creator.
package com.amap.api.maps.model.amap3dmodeltile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import overlay.TileSourceHolder;

public class AMap3DModelTileOverlayOptions implements Parcelable {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(11);
    public String b;
    public TileSourceHolder c;
    public float d;
    public boolean e;
    public List f;
    public List g;

    public AMap3DModelTileOverlayOptions(int version) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(c == null ? null : c.source);
        dest.writeList(f);
        dest.writeList(g);
        dest.writeBooleanArray(new boolean[] {e});
        dest.writeFloat(d);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

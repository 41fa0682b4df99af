// Stand-in for the map/location/search SDK model ParticleOverlayOptions: data only, parcelled through the project's creator.
package com.amap.api.maps.model.particle;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.BitmapDescriptor;

public class ParticleOverlayOptions implements Parcelable {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(12);
    public BitmapDescriptor c;
    public float d;
    public int e;
    public boolean f;
    public long g;
    public long h;
    public int i;
    public int j;
    public boolean k;

    public ParticleOverlayOptions(int version) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(c, flags);
        dest.writeFloat(d);
        dest.writeInt(e);
        dest.writeByte((byte) (f ? 1 : 0));
        dest.writeLong(g);
        dest.writeLong(h);
        dest.writeInt(i);
        dest.writeInt(j);
        dest.writeByte((byte) (k ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

// Stand-in for the map SDK model TileOverlayOptions: data only, parcelled through the project's creator.
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.map.model.TileOverlayOptionsCreator;
import overlay.TileSourceHolder;

public class TileOverlayOptions implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TileOverlayOptionsCreator();
    public final int version;
    public final boolean visible;
    public final float zIndex;
    public TileSourceHolder d;
    public int g;
    /** The disk cache size in bytes; parcelled in kilobytes. */
    public int h;
    public String i;
    public boolean j;
    public boolean k;

    public TileOverlayOptions(int version, boolean visible, float zIndex) {
        this.version = version;
        this.visible = visible;
        this.zIndex = zIndex;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version);
        dest.writeValue(d == null ? null : d.source);
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeFloat(zIndex);
        dest.writeInt(g);
        dest.writeInt(h / 1024);
        dest.writeString(i);
        dest.writeByte((byte) (j ? 1 : 0));
        dest.writeByte((byte) (k ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

// Stand-in for the map SDK model Tile: data only, parcelled through the project's creator.
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.map.model.TileCreator;

public class Tile implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TileCreator();
    public final int version;
    public final int width;
    public final int height;
    public final byte[] data;
    public final boolean ready;

    public Tile(int version, int width, int height, byte[] data, boolean ready) {
        this.version = version;
        this.width = width;
        this.height = height;
        this.data = data;
        this.ready = ready;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeByteArray(data);
        dest.writeInt(ready ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

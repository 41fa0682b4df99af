/*
 * Rebuilds a Tile from a Parcel by reading the version, width, height, a byte array and an int
 * flag, in that order. newArray supplies typed arrays.
 */
package app.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.Tile;

public final class TileCreator implements android.os.Parcelable.Creator {

    public TileCreator() {
    }

    public final Object createFromParcel(Parcel parcel) {
        int versionCode = parcel.readInt();
        int width = parcel.readInt();
        int height = parcel.readInt();
        byte data[] = parcel.createByteArray();
        boolean flag;
        // Only 1 reads as true; 0 or any other int gives false.
        if(parcel.readInt() == 1)
            flag = true;
        else
            flag = false;
        return new Tile(versionCode, width, height, data, flag);
    }

    public final Object[] newArray(int size) {
        return new Tile[size];
    }
}

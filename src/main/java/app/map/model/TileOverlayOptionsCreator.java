/*
 * Rebuilds TileOverlayOptions from a version code, a TileProvider written as a generic value, a
 * visibility byte, zIndex, memory and disk cache sizes, a cache directory and two cache-enable
 * bytes. The version, visibility and zIndex go to the constructor; the provider is wrapped in a
 * TileSourceHolder.
 */
package app.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.TileOverlayOptions;

import overlay.TileSourceHolder;

public final class TileOverlayOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int versionCode = parcel.readInt();
        // readValue yields null when null was written; d is then left as the constructor set it.
        TileProvider provider = (TileProvider) parcel.readValue(TileProvider.class.getClassLoader());
        // Any nonzero byte is true here and in both cache-enable flags.
        boolean visible = parcel.readByte() != 0;
        float zIndex = parcel.readFloat();
        int memoryCacheSize = parcel.readInt();
        int diskCacheSize = parcel.readInt();
        String diskCacheDir = parcel.readString();
        boolean memoryCacheEnabled = parcel.readByte() != 0;
        boolean diskCacheEnabled = parcel.readByte() != 0;
        TileOverlayOptions options = new TileOverlayOptions(versionCode, visible, zIndex);
        if (provider != null) {
            options.d = new TileSourceHolder(provider);
        }
        options.g = memoryCacheSize;
        // The disk size is multiplied by 1024 before storing; for example, 20 becomes 20480.
        // Values of 2097152 or more overflow int and wrap negative.
        options.h = diskCacheSize * 1024;
        options.i = diskCacheDir;
        options.j = memoryCacheEnabled;
        options.k = diskCacheEnabled;
        return options;
    }

    @Override
    public final Object[] newArray(int size) {
        return new TileOverlayOptions[size];
    }
}

// Stand-in for the map/location/search SDK model OfflineMapProvince: data only, parcelled through the project's creator.
package com.amap.api.maps.offlinemap;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OfflineMapProvince implements Parcelable {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(15);
    public String e;
    public int f;
    public long g;
    public String h;
    public int i;
    public List<OfflineMapCity> j;

    /**
     * Reads back none of the fields written below, unlike the SDK's class.
     */
    public OfflineMapProvince(Parcel source) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(e);
        dest.writeInt(f);
        dest.writeLong(g);
        dest.writeString(h);
        dest.writeInt(i);
        dest.writeTypedList(j);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

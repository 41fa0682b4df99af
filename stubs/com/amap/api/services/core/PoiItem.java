// Stand-in for the search SDK model PoiItem: data only, parcelled through the project's creator.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(24);
    public final String poiId;
    public final String title;
    public final LatLonPoint point;

    public PoiItem(String poiId, String title, LatLonPoint point) {
        this.poiId = poiId;
        this.title = title;
        this.point = point;
    }

    public PoiItem(Parcel source) {
        poiId = source.readString();
        title = source.readString();
        point = source.readParcelable(LatLonPoint.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiId);
        dest.writeString(title);
        dest.writeParcelable(point, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

// Stand-in for the search SDK's place (outside code): its id, name, address, point and distance from the search
// centre in metres; data only, parcelled through the project's creator.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(24);
    public final String poiId;
    public final String title;
    public final LatLonPoint point;
    private String snippet;
    private int distance;

    public PoiItem(String poiId, String title, LatLonPoint point) {
        this.poiId = poiId;
        this.title = title;
        this.point = point;
    }

    public PoiItem(String poiId, String title, LatLonPoint point, String snippet, int distance) {
        this(poiId, title, point);
        this.snippet = snippet;
        this.distance = distance;
    }

    /**
     * Reads back only id, title and point, leaving snippet null and distance 0; the SDK's PoiItem
     * also parcels those and many more fields.
     */
    public PoiItem(Parcel source) {
        poiId = source.readString();
        title = source.readString();
        point = source.readParcelable(LatLonPoint.class.getClassLoader());
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public int getDistance() {
        return distance;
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

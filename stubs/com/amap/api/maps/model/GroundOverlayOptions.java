// Stand-in for the map SDK model GroundOverlayOptions: data only, parcelled through the project's creator.
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.map.model.GroundOverlayOptionsCreator;

public class GroundOverlayOptions implements Parcelable {
    public static final Parcelable.Creator CREATOR = new GroundOverlayOptionsCreator();
    public final int version;
    public final LatLng position;
    public final float width;
    public final float height;
    public final LatLngBounds bounds;
    public final float bearing;
    public final float zIndex;
    public final boolean visible;
    public final float transparency;
    public final float anchorU;
    public final float anchorV;
    public BitmapDescriptor d;

    /**
     * Only this all-fields constructor exists, and every field but the image is final, unlike the
     * SDK's GroundOverlayOptions, which is built with a no-argument constructor and chained
     * setters.
     */
    public GroundOverlayOptions(int version, LatLng position, float width, float height, LatLngBounds bounds,
            float bearing, float zIndex, boolean visible, float transparency, float anchorU, float anchorV) {
        this.version = version;
        this.position = position;
        this.width = width;
        this.height = height;
        this.bounds = bounds;
        this.bearing = bearing;
        this.zIndex = zIndex;
        this.visible = visible;
        this.transparency = transparency;
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version);
        dest.writeParcelable(d, flags);
        dest.writeParcelable(position, flags);
        dest.writeFloat(width);
        dest.writeFloat(height);
        dest.writeParcelable(bounds, flags);
        dest.writeFloat(bearing);
        dest.writeFloat(zIndex);
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeFloat(transparency);
        dest.writeFloat(anchorU);
        dest.writeFloat(anchorV);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Rebuilds a LatLng from two doubles.
 */
package app.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

public final class LatLngCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The parcel carries longitude before latitude, and the constructor takes latitude first.
        // For example, reads of 116.4 then 39.9 give LatLng(39.9, 116.4).
        double longitude = parcel.readDouble();
        double latitude = parcel.readDouble();
        return new LatLng(latitude, longitude, true);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LatLng[size];
    }
}

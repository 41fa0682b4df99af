/*
 * Rebuilds LatLngBounds from a version int followed by two parcelable LatLng corners, southwest
 * first.
 */
package app.map.model;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class LatLngBoundsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int versionCode;
        LatLng southwest;
        LatLng northeast;
        versionCode = parcel.readInt();
        southwest = null;
        northeast = null;
        // If unparcelling throws BadParcelableException, the trace is printed and the bounds are
        // built with any corner not yet read left null. A failure on the second read keeps the
        // first corner.
        try {
            southwest = parcel.readParcelable(LatLngBounds.class.getClassLoader());
            northeast = parcel.readParcelable(LatLngBounds.class.getClassLoader());
        } catch (BadParcelableException exception) {
            exception.printStackTrace();
        }
        return new LatLngBounds(versionCode, southwest, northeast);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LatLngBounds[size];
    }
}

/*
 * Rebuilds a VisibleRegion from a Parcel. It reads a version int, then four LatLng corners in
 * near-left, near-right, far-left, far-right order, and finally the LatLngBounds.
 */
package app.map.model;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public final class VisibleRegionCreator implements android.os.Parcelable.Creator {

    public VisibleRegionCreator() {
    }

    public final Object createFromParcel(Parcel parcel) {
        int versionCode = parcel.readInt();
        LatLng farRight = null;
        LatLng farLeft = null;
        LatLng nearRight = null;
        LatLng nearLeft = null;
        LatLngBounds bounds = null;
        // A BadParcelableException is printed rather than thrown, so the region is still built.
        // The corner that failed and every value read after it stay null; for example, a failure
        // on farLeft leaves farLeft, farRight and bounds null.
        try {
            nearLeft = parcel.readParcelable(LatLng.class.getClassLoader());
            nearRight = parcel.readParcelable(LatLng.class.getClassLoader());
            farLeft = parcel.readParcelable(LatLng.class.getClassLoader());
            farRight = parcel.readParcelable(LatLng.class.getClassLoader());
            bounds = parcel.readParcelable(LatLngBounds.class.getClassLoader());
        }
        catch(BadParcelableException badparcelableexception)
        {
            badparcelableexception.printStackTrace();
        }
        return new VisibleRegion(versionCode, nearLeft, nearRight, farLeft, farRight, bounds);
    }

    public final Object[] newArray(int size) {
        return new VisibleRegion[size];
    }
}

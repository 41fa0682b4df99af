/*
 * Rebuilds a Poi from a name string, a LatLng and an id string, read in that order.
 */
package app.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;

public final class PoiCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String name;
        LatLng latlng;
        String poiId;
        name = parcel.readString();
        latlng = parcel.readParcelable(LatLng.class.getClassLoader());
        poiId = parcel.readString();
        // The constructor takes the LatLng first, so the argument order differs from the read
        // order.
        return new Poi(latlng, name, poiId);
    }


    @Override
    public final Object[] newArray(int size) {
        return new Poi[size];
    }
}

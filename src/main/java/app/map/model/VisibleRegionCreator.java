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

    /**
     * Fields are read in the order they were written: an int, four LatLng values, then the bounds.
     * If a nested read throws BadParcelableException, every field not yet read stays null.
     */
    public final Object createFromParcel(Parcel parcel) {
        int j = parcel.readInt();
        LatLng latlng = null;
        LatLng latlng1 = null;
        LatLng latlng2 = null;
        LatLng latlng3 = null;
        LatLngBounds latlngbounds = null;
        try {
            latlng3 = (LatLng)parcel.readParcelable(LatLng.class.getClassLoader());
            latlng2 = (LatLng)parcel.readParcelable(LatLng.class.getClassLoader());
            latlng1 = (LatLng)parcel.readParcelable(LatLng.class.getClassLoader());
            latlng = (LatLng)parcel.readParcelable(LatLng.class.getClassLoader());
            latlngbounds = (LatLngBounds)parcel.readParcelable(LatLngBounds.class.getClassLoader());
        }
        catch(BadParcelableException badparcelableexception)
        {
            badparcelableexception.printStackTrace();
        }
        // The four LatLng values are passed on in the order they were read.
        return new VisibleRegion(j, latlng3, latlng2, latlng1, latlng, latlngbounds);
    }

    public final Object[] newArray(int i) {
        return new VisibleRegion[i];
    }
}

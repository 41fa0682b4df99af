/*
 * Rebuilds GroundOverlayOptions from a Parcel in the order it was written: version code, bitmap
 * descriptor, LatLng, width, height, bounds, bearing, zIndex, a visibility byte, transparency,
 * anchorU and anchorV. Every value except the descriptor goes through the constructor. The
 * descriptor is assigned directly afterwards.
 */
package app.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class GroundOverlayOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int versionCode;
        BitmapDescriptor bitmapdescriptor;
        LatLng latlng;
        float width;
        float height;
        LatLngBounds latlngbounds;
        float bearing;
        float zIndex;
        boolean visible;
        float transparency;
        float anchorU;
        float anchorV;
        versionCode = parcel.readInt();
        bitmapdescriptor = parcel.readParcelable(BitmapDescriptor.class.getClassLoader());
        latlng = parcel.readParcelable(LatLng.class.getClassLoader());
        width = parcel.readFloat();
        height = parcel.readFloat();
        latlngbounds = parcel.readParcelable(LatLngBounds.class.getClassLoader());
        bearing = parcel.readFloat();
        zIndex = parcel.readFloat();
        boolean byteFlag;
        // Any nonzero byte counts as visible; this is looser than the "== 1" test that several
        // sibling creators use.
        if (parcel.readByte() != 0)
            byteFlag = true;
        else
            byteFlag = false;
        visible = byteFlag;
        transparency = parcel.readFloat();
        anchorU = parcel.readFloat();
        anchorV = parcel.readFloat();
        GroundOverlayOptions groundoverlayoptions;
        // The argument order here differs from the read order; the descriptor, read second, is
        // passed separately below.
        groundoverlayoptions = new GroundOverlayOptions(versionCode, latlng, width, height, latlngbounds, bearing, zIndex,
                visible, transparency, anchorU, anchorV);
        groundoverlayoptions.d = bitmapdescriptor;
        return groundoverlayoptions;
    }

    @Override
    public final Object[] newArray(int size) {
        return new GroundOverlayOptions[size];
    }
}

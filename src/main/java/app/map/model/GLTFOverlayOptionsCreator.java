/*
 * Reconstructs a GLTFOverlayOptions from a Parcel: a LatLng, five doubles, a string and a list of
 * GltfResource objects are read first, and only then is the options object built and filled.
 * Defaults are assigned before the parcel values overwrite most of them, so fields the parcel does
 * not carry keep those defaults.
 */
package app.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.GLTFOverlayOptions;
import com.amap.api.maps.model.LatLng;

import gltf.GltfResource;

import java.util.ArrayList;

public final class GLTFOverlayOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        LatLng latlng = parcel.readParcelable(LatLng.class.getClassLoader());
        double firstDouble = parcel.readDouble();
        double secondDouble = parcel.readDouble();
        double thirdDouble = parcel.readDouble();
        double fourthDouble = parcel.readDouble();
        double fifthDouble = parcel.readDouble();
        String dataString = parcel.readString();
        ArrayList arraylist = parcel.readArrayList(GltfResource.class.getClassLoader());
        // Every read happens before this point, so only the read order above has to match the
        // writer; the assignment order below is free.
        GLTFOverlayOptions options = new GLTFOverlayOptions(3);
        // defaults, overwritten below by the parcel values
        options.c = new LatLng(0.0, 0.0, true);
        options.d = 0.0;
        options.e = 0.0;
        options.f = 0.0;
        options.g = 0.0;
        options.h = 1.0;
        options.j = new ArrayList<>();
        // m, n and o are never touched again, so the returned options always carry 0, 3.0 and 20.0
        // for them.
        options.m = 0;
        options.n = 3.0F;
        options.o = 20.0F;
        options.c = latlng;
        options.g = fourthDouble;
        options.h = fifthDouble;
        // A null string becomes a zero-length byte array, so i is never null; getBytes encodes
        // with the platform default charset.
        if (dataString != null) {
            options.i = dataString.getBytes();
        } else {
            options.i = "".getBytes();
        }
        options.j = arraylist;
        options.e = secondDouble;
        options.f = thirdDouble;
        options.d = firstDouble;
        return options;
    }

    @Override
    public final Object[] newArray(int size) {
        return new GLTFOverlayOptions[size];
    }
}

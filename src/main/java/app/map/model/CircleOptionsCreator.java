/*
 * Rebuilds a CircleOptions from a Parcel by reading values in a fixed sequence that must match the
 * order they were written in. The sequence is a Bundle holding the centre under "lat" and "lng",
 * then a double, a float, two ints, a float, a flag byte, a string, a list of HoleOptions, an int
 * and a final flag byte. newArray supplies the typed array that the Parcelable framework asks for.
 */
package app.map.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;

public final class CircleOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        CircleOptions options = new CircleOptions();
        Bundle bundle = parcel.readBundle();
        // The centre comes from a Bundle keyed "lat" and "lng"; a missing key yields 0.0, the
        // default of Bundle.getDouble.
        options.d = new LatLng(bundle.getDouble("lat"), bundle.getDouble("lng"), true);
        options.n.getClass();
        options.l();
        options.e = parcel.readDouble();
        options.n.getClass();
        options.l();
        options.f = parcel.readFloat();
        options.g = parcel.readInt();
        options.h = parcel.readInt();
        float floatValue = parcel.readFloat();
        if (options.i != floatValue) {
            options.n.getClass();
        }
        options.i = floatValue;
        boolean flag;
        // Only a byte of exactly 1 gives true; 0 or any other value gives false.
        if (parcel.readByte() == 1)
            flag = true;
        else
            flag = false;
        options.j = flag;
        options.c = parcel.readString();
        ArrayList arraylist = new ArrayList();
        parcel.readList(arraylist, HoleOptions.class.getClassLoader());
        // The hole list was read in full before this block, so a failure while adding holes is
        // only printed, and the reads that follow stay aligned with the parcel.
        try {
            for (Iterator iterator = arraylist.iterator(); iterator.hasNext(); ) {
                HoleOptions hole = (HoleOptions) iterator.next();
                options.k.add(hole);
            }

            options.l();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        options.l = parcel.readInt();
        boolean lastFlag;
        if (parcel.readByte() == 1)
            lastFlag = true;
        else
            lastFlag = false;
        options.m = lastFlag;
        return options;
    }

    @Override
    public final Object[] newArray(int size) {
        return new CircleOptions[size];
    }
}

/*
 * Rebuilds NavigateArrowOptions from a typed list of LatLng read through LatLng.CREATOR, then a
 * float, two ints, a float, two flag bytes and a trailing string.
 */
package app.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.NavigateArrowOptions;

import java.util.ArrayList;
import java.util.Iterator;

public final class NavigateArrowOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        NavigateArrowOptions options = new NavigateArrowOptions();
        ArrayList arraylist = new ArrayList();
        parcel.readTypedList(arraylist, LatLng.CREATOR);
        float firstFloat = parcel.readFloat();
        int firstInt = parcel.readInt();
        int secondInt = parcel.readInt();
        float secondFloat = parcel.readFloat();
        int byteValue = parcel.readByte();
        boolean firstFlag;
        boolean secondFlag;
        // Only a byte of 1 means true for either flag.
        if (byteValue == 1)
            firstFlag = true;
        else
            firstFlag = false;
        if (parcel.readByte() == 1)
            secondFlag = true;
        else
            secondFlag = false;
        LatLng latlng;
        // Points are appended to the existing list c in parcel order.
        for (Iterator iterator = arraylist.iterator();
             iterator.hasNext(); options.c.add(latlng))
            latlng = (LatLng) iterator.next();

        options.d = firstFloat;
        options.e = firstInt;
        options.f = secondInt;
        options.g = secondFloat;
        options.h = firstFlag;
        // The string is the last value in the parcel, read after both flag bytes even though it is
        // assigned between them.
        options.j = parcel.readString();
        options.i = secondFlag;
        return options;
    }

    @Override
    public final Object[] newArray(int size) {
        return new NavigateArrowOptions[size];
    }
}

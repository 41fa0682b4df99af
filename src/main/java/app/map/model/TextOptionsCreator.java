/*
 * Rebuilds TextOptions from a text string, a Bundle holding the position under "lat" and "lng", a
 * string, a typeface style int, a float, five ints, a float, a flag byte and a Bundle holding an
 * optional parcelable under "obj".
 */
package app.map.model;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.TextOptions;

public final class TextOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        TextOptions textoptions = new TextOptions();
        textoptions.a = parcel.readString();
        Bundle bundle = parcel.readBundle();
        textoptions.b = new LatLng(bundle.getDouble("lat"), bundle.getDouble("lng"), true);
        textoptions.c = parcel.readString();
        // The typeface is taken from the system default family for the given style int; for
        // example, Typeface.BOLD gives the default bold face. A null result keeps the existing d.
        Typeface typeface = Typeface.defaultFromStyle(parcel.readInt());
        if (typeface != null) {
            textoptions.d = typeface;
        }
        textoptions.e = parcel.readFloat();
        int firstInt = parcel.readInt();
        int secondInt = parcel.readInt();
        textoptions.f = firstInt;
        textoptions.g = secondInt;
        textoptions.h = parcel.readInt();
        textoptions.i = parcel.readInt();
        textoptions.k = parcel.readInt();
        textoptions.l = parcel.readFloat();
        // Only a byte of 1 means true.
        textoptions.m = parcel.readByte() == 1;
        // A missing Bundle or missing "obj" entry is printed or skipped and j keeps its value;
        // this is the last read, so nothing after it is affected.
        try {
            Bundle objectBundle = parcel.readBundle();
            Parcelable parcelable = objectBundle.getParcelable("obj");
            if (parcelable != null) {
                textoptions.j = parcelable;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return textoptions;
    }

    @Override
    public final Object[] newArray(int size) {
        return new TextOptions[size];
    }
}

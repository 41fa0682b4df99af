/*
 * Rebuilds MarkerOptions from a Parcel in the order it was written: position, two strings, two
 * floats, two ints, eight packed booleans, a string, a period, an icon list, a float, a float, an
 * int, a float, a u/v int pair and an optional descriptor. The position is stored with w cleared.
 * After u and v are read, w is set to true, so MarkerHolder.getPosition resolves such options
 * through the map's u/v conversion rather than the stored LatLng.
 */
package app.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;

public final class MarkerOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        MarkerOptions markeroptions = new MarkerOptions();
        markeroptions.c = parcel.readParcelable(LatLng.class.getClassLoader());
        markeroptions.w = false;
        markeroptions.l();
        markeroptions.D.getClass();
        markeroptions.d = parcel.readString();
        markeroptions.e = parcel.readString();
        float x = parcel.readFloat();
        float y = parcel.readFloat();
        markeroptions.f = x;
        markeroptions.g = y;
        int xOffset = parcel.readInt();
        int yOffset = parcel.readInt();
        markeroptions.m = xOffset;
        markeroptions.n = yOffset;
        // The array length must be 8 to match the written array, because Parcel.readBooleanArray
        // rejects an array whose length differs.
        boolean flags[] = new boolean[8];
        parcel.readBooleanArray(flags);
        markeroptions.j = flags[0];
        markeroptions.i = flags[1];
        markeroptions.q = flags[2];
        markeroptions.l();
        markeroptions.r = flags[3];
        markeroptions.y = flags[4];
        markeroptions.z = flags[5];
        markeroptions.C = flags[6];
        // s takes flags[7] here, but a non-empty icon list read below resets it to false.
        markeroptions.s = flags[7];
        markeroptions.l = parcel.readString();
        int period = parcel.readInt();
        // values of 1 or less fall back to 1
        if (period <= 1) {
            markeroptions.p = 1;
        } else {
            markeroptions.p = period;
        }
        ArrayList arraylist = parcel.readArrayList(BitmapDescriptor.class.getClassLoader());
        // Only a non-empty list replaces o; null or empty leaves o and s as set above.
        if (arraylist != null && arraylist.size() > 0) {
            markeroptions.o = arraylist;
            markeroptions.s = false;
            markeroptions.D.getClass();
        }
        float floatValue = parcel.readFloat();
        if (markeroptions.h != floatValue) {
            markeroptions.D.getClass();
        }
        markeroptions.h = floatValue;
        markeroptions.x = parcel.readFloat();
        markeroptions.A = parcel.readInt();
        markeroptions.B = parcel.readFloat();
        int u = parcel.readInt();
        int v = parcel.readInt();
        markeroptions.u = u;
        markeroptions.v = v;
        // w is set only once u and v hold the parcel's values.
        markeroptions.w = true;
        BitmapDescriptor descriptor =
                parcel.readParcelable(BitmapDescriptor.class.getClassLoader());
        // A null descriptor skips the n call and leaves the options as they are.
        if (descriptor != null) {
            markeroptions.n(descriptor);
        }
        return markeroptions;
    }

    @Override
    public final Object[] newArray(int size) {
        return new MarkerOptions[size];
    }
}

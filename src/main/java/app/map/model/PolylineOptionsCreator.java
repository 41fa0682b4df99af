/*
 * Rebuilds PolylineOptions from a Parcel, running most reads ahead of the assignments. Points,
 * floats and ints, a string, two type indices, five packed flags and a descriptor are read first
 * and then assigned. A descriptor list, two Integer lists and a final float follow. Each Integer
 * list is stored twice: once as the list and once as an int array built from it.
 */
package app.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PolylineOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        PolylineOptions polylineoptions = new PolylineOptions();
        ArrayList arraylist = new ArrayList();
        parcel.readTypedList(arraylist, LatLng.CREATOR);
        float firstFloat = parcel.readFloat();
        int firstInt = parcel.readInt();
        int secondInt = parcel.readInt();
        float secondFloat = parcel.readFloat();
        float thirdFloat = parcel.readFloat();
        polylineoptions.h = parcel.readString();
        int firstIndex = parcel.readInt();
        int[] firstTypes = com.airbnb.lottie.UnboxedEnums.values(4);
        // The index is clamped into the range of the four values from UnboxedEnums.values(4); for
        // example, 9 maps to index 3. A resulting 0 leaves w unchanged.
        int firstType = firstTypes[Math.max(0, Math.min(firstIndex, firstTypes.length - 1))];
        if (firstType != 0)
            polylineoptions.w = firstType;
        int secondIndex = parcel.readInt();
        int[] secondTypes = com.airbnb.lottie.UnboxedEnums.values(3);
        // The same clamping, over three values; a resulting 0 leaves x unchanged.
        int secondType = secondTypes[Math.max(0, Math.min(secondIndex, secondTypes.length - 1))];
        if (secondType != 0)
            polylineoptions.x = secondType;
        // The length must be 5 to match the written array, or readBooleanArray rejects it.
        boolean flags[] = new boolean[5];
        parcel.readBooleanArray(flags);
        BitmapDescriptor descriptor =
                parcel.readParcelable(BitmapDescriptor.class.getClassLoader());
        try {
            LatLng latlng;
            for (Iterator iterator = arraylist.iterator();
                 iterator.hasNext(); polylineoptions.c.add(latlng))
                latlng = (LatLng) iterator.next();

            polylineoptions.v.getClass();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        polylineoptions.d = firstFloat;
        polylineoptions.e = firstInt;
        // Any nonzero int becomes 1; for example, 7 gives 1 and 0 gives 0.
        polylineoptions.r = secondInt == 0 ? 0 : 1;
        float currentValue = polylineoptions.f;
        if (currentValue != secondFloat) {
            polylineoptions.v.getClass();
        }
        polylineoptions.f = secondFloat;
        polylineoptions.p = thirdFloat;
        polylineoptions.g = flags[0];
        polylineoptions.n = flags[1];
        polylineoptions.m = flags[2];
        polylineoptions.o = flags[3];
        polylineoptions.q = flags[4];
        polylineoptions.i = descriptor;
        polylineoptions.j = parcel.readArrayList(BitmapDescriptor.class.getClassLoader());
        polylineoptions.v.getClass();
        List list = parcel.readArrayList(Integer.class.getClassLoader());
        // If the list is null, l becomes null and u keeps its previous value, because size()
        // throws inside the try. A non-Integer element stops the copy part way. Either exception
        // is ignored without logging.
        try {
            polylineoptions.l = list;
            polylineoptions.u = new int[list.size()];
            for (int index = 0; index < polylineoptions.u.length; index++)
                polylineoptions.u[index] = ((Integer) list.get(index)).intValue();

            polylineoptions.v.getClass();
        } catch (Throwable throwable) {
        }
        List secondList = parcel.readArrayList(Integer.class.getClassLoader());
        // Same handling as the first list, applied to k and t.
        try {
            polylineoptions.k = secondList;
            polylineoptions.t = new int[secondList.size()];
            for (int index = 0; index < polylineoptions.t.length; index++)
                polylineoptions.t[index] = ((Integer) secondList.get(index)).intValue();

            polylineoptions.v.getClass();
        } catch (Throwable throwable) {
        }
        // The final float comes after both lists, so they are read even when their contents are
        // rejected.
        polylineoptions.s = parcel.readFloat();
        return polylineoptions;
    }

    @Override
    public final Object[] newArray(int size) {
        return new PolylineOptions[size];
    }
}

/*
 * Rebuilds PolygonOptions in the order it was written: LatLng points, a float, two ints, a float,
 * a flag byte, a string, a HoleOptions list, a type index and a final flag byte. Points and holes
 * are each copied inside their own try block. A failure while adding is printed without stopping
 * later reads, which stay aligned because each list was read in full beforehand.
 */
package app.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class PolygonOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        PolygonOptions polygonoptions = new PolygonOptions();
        ArrayList arraylist = new ArrayList();
        parcel.readTypedList(arraylist, LatLng.CREATOR);
        float firstFloat = parcel.readFloat();
        int firstInt = parcel.readInt();
        int secondInt = parcel.readInt();
        float secondFloat = parcel.readFloat();
        int byteValue = parcel.readByte();
        boolean lastFlag = false;
        boolean flag;
        if (byteValue == 1)
            flag = true;
        else
            flag = false;
        // The points are copied into an array and then appended in parcel order via Arrays.asList.
        LatLng[] points = new LatLng[arraylist.size()];
        for (int index = 0; index < arraylist.size(); index++)
            points[index] = (LatLng) arraylist.get(index);

        try {
            polygonoptions.c.addAll(Arrays.asList(points));
            polygonoptions.m.getClass();
            polygonoptions.l();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        polygonoptions.d = firstFloat;
        polygonoptions.e = firstInt;
        polygonoptions.f = secondInt;
        float currentValue = polygonoptions.g;
        if (currentValue != currentValue) {
            polygonoptions.m.getClass();
        }
        polygonoptions.g = secondFloat;
        polygonoptions.h = flag;
        polygonoptions.j = parcel.readString();
        ArrayList holeList = new ArrayList();
        parcel.readList(holeList, HoleOptions.class.getClassLoader());
        try {
            HoleOptions hole;
            for (Iterator iterator = holeList.iterator(); iterator.hasNext(); polygonoptions.i.add(hole))
                hole = (HoleOptions) iterator.next();

            polygonoptions.l();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // The index is clamped into the range of the three values from UnboxedEnums.values(3); for
        // example, -2 maps to index 0 and 7 to index 2. A resulting value of 0 leaves l unchanged.
        int typeIndex = parcel.readInt();
        int[] types = com.airbnb.lottie.UnboxedEnums.values(3);
        int type = types[Math.max(0, Math.min(typeIndex, types.length - 1))];
        if (type != 0) {
            polygonoptions.l = type;
            com.airbnb.lottie.UnboxedEnums.ordinal(type);
        }
        // Only a byte of 1 sets the last flag; any other value keeps it false.
        if (parcel.readByte() == 1)
            lastFlag = true;
        polygonoptions.k = lastFlag;
        return polygonoptions;
    }

    @Override
    public final Object[] newArray(int size) {
        return new PolygonOptions[size];
    }
}

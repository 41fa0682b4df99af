/*
 * Rebuilds a MyLocationStyle by reading a descriptor, two floats, two ints, a float, an int, a
 * long and a one-element boolean array, and assigns them to the fields in that same order.
 */
package app.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.MyLocationStyle;

public final class MyLocationStyleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        MyLocationStyle mylocationstyle = new MyLocationStyle();
        mylocationstyle.a = parcel.readParcelable(BitmapDescriptor.class.getClassLoader());
        float firstFloat = parcel.readFloat();
        float secondFloat = parcel.readFloat();
        mylocationstyle.b = firstFloat;
        mylocationstyle.c = secondFloat;
        mylocationstyle.d = parcel.readInt();
        mylocationstyle.e = parcel.readInt();
        mylocationstyle.f = parcel.readFloat();
        mylocationstyle.g = parcel.readInt();
        mylocationstyle.h = parcel.readLong();
        // The array must have exactly one element to match the written array, since
        // readBooleanArray rejects a different length.
        boolean flags[] = new boolean[1];
        parcel.readBooleanArray(flags);
        mylocationstyle.i = flags[0];
        return mylocationstyle;
    }

    @Override
    public final Object[] newArray(int size) {
        return new MyLocationStyle[size];
    }
}

/*
 * Rebuilds a BitmapDescriptor from a Parcel by reading its id string, then a parcelable loaded
 * with the Bitmap class loader, then two ints, into fields c, a and b. newArray supplies typed
 * arrays for the Parcelable machinery.
 */
package app.map.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.BitmapDescriptor;

public final class BitmapDescriptorCreator implements android.os.Parcelable.Creator
{

    public BitmapDescriptorCreator()
    {
    }

    public final Object createFromParcel(Parcel parcel)
    {
        // The reads must follow the exact order the parcel was written in, because a Parcel stores
        // no field names.
        BitmapDescriptor bitmapdescriptor = new BitmapDescriptor(parcel.readString(), null);
        bitmapdescriptor.c = parcel.readParcelable(Bitmap.class.getClassLoader());
        bitmapdescriptor.a = parcel.readInt();
        bitmapdescriptor.b = parcel.readInt();
        return bitmapdescriptor;
    }

    public final Object[] newArray(int size)
    {
        return new BitmapDescriptor[size];
    }
}

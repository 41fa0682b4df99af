// Stand-in for the search SDK model BusPath: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BusPath implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(15);
    public float d;
    public boolean e;
    public float f;
    public float g;
    public List<BusStep> h;

    /**
     * Reads nothing back, unlike the SDK constructor, so fields keep defaults.
     */
    public BusPath(Parcel source) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(d);
        dest.writeBooleanArray(new boolean[] {e});
        dest.writeFloat(f);
        dest.writeFloat(g);
        dest.writeTypedList(h);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

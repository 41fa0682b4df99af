// Stand-in for the search SDK model DrivePath: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DrivePath implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(26);
    public String d;
    public float e;
    public float f;
    public int g;
    public List<DriveStep> h;

    /**
     * Reads nothing back, unlike the SDK constructor, so fields keep defaults.
     */
    public DrivePath(Parcel source) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(d);
        dest.writeFloat(e);
        dest.writeFloat(f);
        dest.writeTypedList(h);
        dest.writeInt(g);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

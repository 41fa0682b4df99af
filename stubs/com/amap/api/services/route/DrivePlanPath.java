// Stand-in for the search SDK model DrivePlanPath: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DrivePlanPath implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(28);
    public float a;
    public int b;
    public List<DrivePlanStep> c;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(a);
        dest.writeInt(b);
        dest.writeTypedList(c);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

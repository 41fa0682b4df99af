// Stand-in for the search SDK model DrivePlanStep: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DrivePlanStep implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(29);
    public String a;
    public String b;
    public float c;
    public boolean d;
    public List<LatLonPoint> e;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeFloat(c);
        dest.writeInt(d ? 1 : 0);
        dest.writeFloat(c);
        dest.writeTypedList(e);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

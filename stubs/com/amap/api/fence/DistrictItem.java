// Stand-in for the map/location/search SDK model DistrictItem: data only, parcelled through the project's creator.
package com.amap.api.fence;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.location.DPoint;

import java.util.List;

public class DistrictItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(2);
    public String a;
    public String b;
    public String c;
    public List<DPoint> d;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeTypedList(d);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

// Stand-in for the search SDK model DistanceSearch.DistanceQuery: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DistanceSearch$DistanceQuery implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(23);
    public int a;
    public List<LatLonPoint> b;
    public LatLonPoint c;
    public String d;
    public int e;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeTypedList(b);
        dest.writeParcelable(c, flags);
        dest.writeString(d);
        dest.writeInt(e);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

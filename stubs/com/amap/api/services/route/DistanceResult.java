// Stand-in for the search SDK model DistanceResult: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DistanceResult implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(22);
    public List<DistanceItem> a;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(a);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

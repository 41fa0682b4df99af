// Stand-in for the map/location/search SDK model CloudImage: data only, parcelled through the project's creator.
package com.amap.api.services.cloud;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudImage implements Parcelable {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(19);
    public String a;
    public String b;
    public String c;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

// Stand-in for the map/location/search SDK model BusStationItem: data only, parcelled through the project's creator.
package com.amap.api.services.busline;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class BusStationItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(18);
    public String a;
    public String b;
    public LatLonPoint c;
    public String d;
    public String e;
    public List f;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(b);
        dest.writeString(a);
        dest.writeValue(c);
        dest.writeString(d);
        dest.writeString(e);
        dest.writeList(f);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

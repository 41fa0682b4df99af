// Stand-in for the map/location/search SDK model DistrictItem: data only, parcelled through the project's creator.
package com.amap.api.services.district;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DistrictItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(26);
    public String a;
    public String b;
    public String c;
    public LatLonPoint d;
    public String e;
    public List<DistrictItem> f;
    public String[] g;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeParcelable(d, flags);
        dest.writeString(e);
        dest.writeTypedList(f);
        dest.writeInt(g.length);
        dest.writeStringArray(g);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

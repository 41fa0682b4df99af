// Stand-in for the search SDK model GeocodeAddress: data only, parcelled through the project's creator.
package com.amap.api.services.geocoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(0);
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public LatLonPoint i;
    public String j;
    public String k;
    public String l;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeString(d);
        dest.writeString(e);
        dest.writeString(f);
        dest.writeString(g);
        dest.writeString(h);
        dest.writeValue(i);
        dest.writeString(j);
        dest.writeString(k);
        dest.writeString(l);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

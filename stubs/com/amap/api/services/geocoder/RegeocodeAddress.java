// Stand-in for the search SDK model RegeocodeAddress: data only, parcelled through the project's creator.
package com.amap.api.services.geocoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.road.Crossroad;
import com.amap.api.services.road.Road;

import java.util.List;

public class RegeocodeAddress implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(1);
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public StreetNumber h;
    public String i;
    public String j;
    public String k;
    public List<Road> l;
    public List<Crossroad> m;
    public List<PoiItem> n;
    public List<BusinessArea> o;
    public List<AoiItem> p;
    public String q;
    public String r;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeString(d);
        dest.writeString(e);
        dest.writeString(f);
        dest.writeString(g);
        dest.writeValue(h);
        dest.writeList(l);
        dest.writeList(m);
        dest.writeList(n);
        dest.writeString(i);
        dest.writeString(j);
        dest.writeList(o);
        dest.writeList(p);
        dest.writeString(k);
        dest.writeString(q);
        dest.writeString(r);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

// Stand-in for the map/location/search SDK model GeoFence: data only, parcelled through the project's creator.
package com.amap.api.fence;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.DPoint;

import java.util.List;

public class GeoFence implements Parcelable {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(3);
    public String a;
    public String b;
    public String c;
    public PendingIntent d;
    public int e;
    public PoiItem f;
    public List<DistrictItem> g;
    public List h;
    public float i;
    public long j;
    public int k;
    public float l;
    public float m;
    public DPoint n;
    public int o;
    public long p;
    public boolean q;
    public AMapLocation r;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeParcelable(d, flags);
        dest.writeInt(e);
        dest.writeParcelable(f, flags);
        dest.writeTypedList(g);
        dest.writeFloat(i);
        dest.writeLong(j);
        dest.writeInt(k);
        dest.writeFloat(l);
        dest.writeFloat(m);
        dest.writeParcelable(n, flags);
        dest.writeInt(o);
        dest.writeLong(p);
        dest.writeInt(h == null ? 0 : h.size());
        for (int i = 0; h != null && i < h.size(); i++) {
            dest.writeTypedList((List<DPoint>) h.get(i));
        }
        dest.writeByte((byte) (q ? 1 : 0));
        dest.writeParcelable(r, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

// Stand-in for the map SDK model GLTFOverlayOptions: data only, parcelled through the project's creator.
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.map.model.GLTFOverlayOptionsCreator;

public class GLTFOverlayOptions implements Parcelable {
    public static final Parcelable.Creator CREATOR = new GLTFOverlayOptionsCreator();
    public LatLng c;
    public double d;
    public double e;
    public double f;
    public double g;
    public double h;
    public byte[] i;
    public List j;
    public int m;
    public float n;
    public float o;

    public GLTFOverlayOptions(int version) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(c, flags);
        dest.writeDouble(d);
        dest.writeDouble(e);
        dest.writeDouble(f);
        dest.writeDouble(g);
        dest.writeDouble(h);
        dest.writeString(i == null ? null : new String(i));
        dest.writeList(j);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

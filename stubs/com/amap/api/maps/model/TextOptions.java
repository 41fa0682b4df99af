// Stand-in for the map SDK model TextOptions: data only, parcelled through the project's creator.
package com.amap.api.maps.model;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.map.model.TextOptionsCreator;

public class TextOptions implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TextOptionsCreator();
    public String a;
    public LatLng b;
    public String c;
    public Typeface d;
    public float e;
    public int f;
    public int g;
    public int h;
    public int i;
    public Parcelable j;
    public int k;
    public float l;
    public boolean m;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        Bundle position = new Bundle();
        position.putDouble("lat", b.latitude);
        position.putDouble("lng", b.longitude);
        dest.writeBundle(position);
        dest.writeString(c);
        dest.writeInt(d == null ? Typeface.NORMAL : d.getStyle());
        dest.writeFloat(e);
        dest.writeInt(f);
        dest.writeInt(g);
        dest.writeInt(h);
        dest.writeInt(i);
        dest.writeInt(k);
        dest.writeFloat(l);
        dest.writeByte((byte) (m ? 1 : 0));
        Bundle object = new Bundle();
        object.putParcelable("obj", j);
        dest.writeBundle(object);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

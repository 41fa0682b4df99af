// Stand-in for the map SDK model BitmapDescriptor: data only, parcelled through the project's creator.
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import app.map.model.BitmapDescriptorCreator;

public class BitmapDescriptor implements Parcelable {
    public static final Parcelable.Creator CREATOR = new BitmapDescriptorCreator();
    public final String id;
    public int a;
    public int b;
    public Bitmap c;

    public BitmapDescriptor(String id, Bitmap bitmap) {
        this.id = id;
        c = bitmap;
        if (bitmap != null) {
            a = bitmap.getWidth();
            b = bitmap.getHeight();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(c, flags);
        dest.writeInt(a);
        dest.writeInt(b);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

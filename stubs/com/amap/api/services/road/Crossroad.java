// Stand-in for the search SDK model Crossroad: data only, parcelled through the project's creator.
package com.amap.api.services.road;

import android.os.Parcel;
import android.os.Parcelable;

public class Crossroad implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(13);
    public float g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;

    /**
     * Reads nothing back, unlike the SDK constructor, so fields keep defaults.
     */
    public Crossroad(Parcel source) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(g);
        dest.writeString(h);
        dest.writeString(i);
        dest.writeString(j);
        dest.writeString(k);
        dest.writeString(l);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

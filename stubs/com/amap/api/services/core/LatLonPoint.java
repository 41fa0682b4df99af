// Stand-in for the search SDK's geographic point (outside code): data only, parcelled through the project's
// creator.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keeps Object's identity equals and hashCode, unlike the SDK's LatLonPoint, which compares
 * latitude and longitude.
 */
public class LatLonPoint implements Parcelable {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(22);

    /** latitude */
    public double a;
    /** longitude */
    public double b;

    public LatLonPoint(double latitude, double longitude) {
        a = latitude;
        b = longitude;
    }

    public LatLonPoint(Parcel source) {
        a = source.readDouble();
        b = source.readDouble();
    }

    public double getLatitude() {
        return a;
    }

    public double getLongitude() {
        return b;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(a);
        dest.writeDouble(b);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

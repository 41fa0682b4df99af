// Stand-in for the search SDK model DrivePathV2: data only, parcelled through the project's creator.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DrivePathV2 implements Parcelable {
    public static final Parcelable.Creator CREATOR = new galrivan.ParcelCreator(27);
    public List<DriveStepV2> d;

    /**
     * Reads nothing back, unlike the SDK constructor.
     */
    public DrivePathV2(Parcel source) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(null);
        dest.writeTypedList(d);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

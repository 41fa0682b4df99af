// Stand-in for the map/location/search SDK model CloudItemDetail: data only, parcelled through the project's creator.
package com.amap.api.services.cloud;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels no fields, unlike the SDK's CloudItemDetail.
 */
public class CloudItemDetail implements Parcelable {
    public static final Parcelable.Creator CREATOR = new parcel.MultiTypeParcelCreator(21);

    public CloudItemDetail(Parcel source) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

// Stand-in for the search SDK route model TaxiItemV2: a type only, with no data of its own.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class TaxiItemV2 implements Parcelable {
    public static final Parcelable.Creator<TaxiItemV2> CREATOR = new Parcelable.Creator<TaxiItemV2>() {
        @Override
        public TaxiItemV2 createFromParcel(Parcel source) {
            return new TaxiItemV2();
        }

        @Override
        public TaxiItemV2[] newArray(int size) {
            return new TaxiItemV2[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

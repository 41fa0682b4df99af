// Stand-in for the search SDK route model TaxiItem: a type only, with no data of its own.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class TaxiItem implements Parcelable {
    public static final Parcelable.Creator<TaxiItem> CREATOR = new Parcelable.Creator<TaxiItem>() {
        @Override
        public TaxiItem createFromParcel(Parcel source) {
            return new TaxiItem();
        }

        @Override
        public TaxiItem[] newArray(int size) {
            return new TaxiItem[size];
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

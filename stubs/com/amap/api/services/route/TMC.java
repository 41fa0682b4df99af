// Stand-in for the search SDK route model TMC: a type only, with no data of its own.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class TMC implements Parcelable {
    public static final Parcelable.Creator<TMC> CREATOR = new Parcelable.Creator<TMC>() {
        @Override
        public TMC createFromParcel(Parcel source) {
            return new TMC();
        }

        @Override
        public TMC[] newArray(int size) {
            return new TMC[size];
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

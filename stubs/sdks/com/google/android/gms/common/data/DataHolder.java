// Stand-in for Google Play services base (com.google.android.gms.common). Play services are not
// rebuilt here; only the members this app calls.
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.Parcelable;

/** A table of rows handed over by Play services: its column names and a status code. */
public final class DataHolder implements Parcelable {
    private final String[] columns;
    private final int statusCode;

    DataHolder(String[] columns, int statusCode) {
        this.columns = columns;
        this.statusCode = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(columns);
        dest.writeInt(statusCode);
    }

    public static final Creator<DataHolder> CREATOR = new Creator<DataHolder>() {
        @Override
        public DataHolder createFromParcel(Parcel source) {
            return new DataHolder(source.createStringArray(), source.readInt());
        }

        @Override
        public DataHolder[] newArray(int size) {
            return new DataHolder[size];
        }
    };
}

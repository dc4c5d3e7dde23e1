/*
 * The transfer destination info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TransferDestinationInfo implements Parcelable {

    public static final Creator<TransferDestinationInfo> CREATOR = new Creator<TransferDestinationInfo>() {
        @Override
        public TransferDestinationInfo createFromParcel(Parcel in) {
            return new TransferDestinationInfo(in);
        }

        @Override
        public TransferDestinationInfo[] newArray(int size) {
            return new TransferDestinationInfo[size];
        }
    };


    public TransferDestinationInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public TransferDestinationInfo() {
        this(true);
    }

    public TransferDestinationInfo(boolean initialize) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "TransferDestinationInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

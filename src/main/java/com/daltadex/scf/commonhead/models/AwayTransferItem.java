/*
 * The away transfer item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AwayTransferItem implements Parcelable {

    public static final Creator<AwayTransferItem> CREATOR = new Creator<AwayTransferItem>() {
        @Override
        public AwayTransferItem createFromParcel(Parcel in) {
            return new AwayTransferItem(in);
        }

        @Override
        public AwayTransferItem[] newArray(int size) {
            return new AwayTransferItem[size];
        }
    };


    public AwayTransferItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public AwayTransferItem() {
        this(true);
    }

    public AwayTransferItem(boolean initialize) {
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
        return "AwayTransferItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

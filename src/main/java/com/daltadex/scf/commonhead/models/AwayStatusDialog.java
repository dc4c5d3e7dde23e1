/*
 * The away status dialog model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AwayStatusDialog implements Parcelable {

    public static final Creator<AwayStatusDialog> CREATOR = new Creator<AwayStatusDialog>() {
        @Override
        public AwayStatusDialog createFromParcel(Parcel in) {
            return new AwayStatusDialog(in);
        }

        @Override
        public AwayStatusDialog[] newArray(int size) {
            return new AwayStatusDialog[size];
        }
    };


    public AwayStatusDialog(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public AwayStatusDialog() {
        this(true);
    }

    public AwayStatusDialog(boolean initialize) {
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
        return "AwayStatusDialog{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

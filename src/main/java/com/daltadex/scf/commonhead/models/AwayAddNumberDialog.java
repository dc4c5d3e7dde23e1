/*
 * The away add number dialog model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AwayAddNumberDialog implements Parcelable {

    public static final Creator<AwayAddNumberDialog> CREATOR = new Creator<AwayAddNumberDialog>() {
        @Override
        public AwayAddNumberDialog createFromParcel(Parcel in) {
            return new AwayAddNumberDialog(in);
        }

        @Override
        public AwayAddNumberDialog[] newArray(int size) {
            return new AwayAddNumberDialog[size];
        }
    };


    public AwayAddNumberDialog(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public AwayAddNumberDialog() {
        this(true);
    }

    public AwayAddNumberDialog(boolean initialize) {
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
        return "AwayAddNumberDialog{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

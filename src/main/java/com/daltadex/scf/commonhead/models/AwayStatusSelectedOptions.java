/*
 * The away status selected options model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AwayStatusSelectedOptions implements Parcelable {

    public static final Creator<AwayStatusSelectedOptions> CREATOR = new Creator<AwayStatusSelectedOptions>() {
        @Override
        public AwayStatusSelectedOptions createFromParcel(Parcel in) {
            return new AwayStatusSelectedOptions(in);
        }

        @Override
        public AwayStatusSelectedOptions[] newArray(int size) {
            return new AwayStatusSelectedOptions[size];
        }
    };


    public AwayStatusSelectedOptions(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public AwayStatusSelectedOptions() {
        this(true);
    }

    public AwayStatusSelectedOptions(boolean initialize) {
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
        return "AwayStatusSelectedOptions{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

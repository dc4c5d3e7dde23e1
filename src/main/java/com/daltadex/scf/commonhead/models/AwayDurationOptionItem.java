/*
 * The away duration option item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AwayDurationOptionItem implements Parcelable {

    public static final Creator<AwayDurationOptionItem> CREATOR = new Creator<AwayDurationOptionItem>() {
        @Override
        public AwayDurationOptionItem createFromParcel(Parcel in) {
            return new AwayDurationOptionItem(in);
        }

        @Override
        public AwayDurationOptionItem[] newArray(int size) {
            return new AwayDurationOptionItem[size];
        }
    };


    public AwayDurationOptionItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public AwayDurationOptionItem() {
        this(true);
    }

    public AwayDurationOptionItem(boolean initialize) {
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
        return "AwayDurationOptionItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

/*
 * The timezone item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TimezoneItem implements Parcelable {

    public static final Creator<TimezoneItem> CREATOR = new Creator<TimezoneItem>() {
        @Override
        public TimezoneItem createFromParcel(Parcel in) {
            return new TimezoneItem(in);
        }

        @Override
        public TimezoneItem[] newArray(int size) {
            return new TimezoneItem[size];
        }
    };


    public TimezoneItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public TimezoneItem() {
        this(true);
    }

    public TimezoneItem(boolean initialize) {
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
        return "TimezoneItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

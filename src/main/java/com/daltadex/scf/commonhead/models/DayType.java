/*
 * The day type model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DayType implements Parcelable {

    public static final Creator<DayType> CREATOR = new Creator<DayType>() {
        @Override
        public DayType createFromParcel(Parcel in) {
            return new DayType(in);
        }

        @Override
        public DayType[] newArray(int size) {
            return new DayType[size];
        }
    };


    public DayType(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public DayType() {
        this(true);
    }

    public DayType(boolean initialize) {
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
        return "DayType{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

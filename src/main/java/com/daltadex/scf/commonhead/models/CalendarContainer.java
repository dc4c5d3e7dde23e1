/*
 * The calendar container model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CalendarContainer implements Parcelable {

    public static final Creator<CalendarContainer> CREATOR = new Creator<CalendarContainer>() {
        @Override
        public CalendarContainer createFromParcel(Parcel in) {
            return new CalendarContainer(in);
        }

        @Override
        public CalendarContainer[] newArray(int size) {
            return new CalendarContainer[size];
        }
    };


    public CalendarContainer(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CalendarContainer() {
        this(true);
    }

    public CalendarContainer(boolean initialize) {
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
        return "CalendarContainer{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

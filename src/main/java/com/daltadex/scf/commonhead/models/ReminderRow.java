/*
 * The reminder row model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ReminderRow implements Parcelable {

    public static final Creator<ReminderRow> CREATOR = new Creator<ReminderRow>() {
        @Override
        public ReminderRow createFromParcel(Parcel in) {
            return new ReminderRow(in);
        }

        @Override
        public ReminderRow[] newArray(int size) {
            return new ReminderRow[size];
        }
    };


    public ReminderRow(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ReminderRow() {
        this(true);
    }

    public ReminderRow(boolean initialize) {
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
        return "ReminderRow{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

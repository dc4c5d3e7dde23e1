/*
 * The reminder menu item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ReminderMenuItem implements Parcelable {

    public static final Creator<ReminderMenuItem> CREATOR = new Creator<ReminderMenuItem>() {
        @Override
        public ReminderMenuItem createFromParcel(Parcel in) {
            return new ReminderMenuItem(in);
        }

        @Override
        public ReminderMenuItem[] newArray(int size) {
            return new ReminderMenuItem[size];
        }
    };


    public ReminderMenuItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ReminderMenuItem() {
        this(true);
    }

    public ReminderMenuItem(boolean initialize) {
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
        return "ReminderMenuItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

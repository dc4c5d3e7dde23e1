/*
 * The taskbar notifications model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskbarNotifications implements Parcelable {

    public static final Creator<TaskbarNotifications> CREATOR = new Creator<TaskbarNotifications>() {
        @Override
        public TaskbarNotifications createFromParcel(Parcel in) {
            return new TaskbarNotifications(in);
        }

        @Override
        public TaskbarNotifications[] newArray(int size) {
            return new TaskbarNotifications[size];
        }
    };


    /**
     * With no fields to read, the Parcel is left untouched, matching writeToParcel, which writes
     * nothing.
     */
    public TaskbarNotifications(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public TaskbarNotifications() {
        this(true);
    }

    /**
     * There is nothing to initialise, so initialize has no effect and both non-Parcel constructors
     * give the same instance.
     */
    public TaskbarNotifications(boolean initialize) {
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
        // Having no fields, any two instances of exactly this class compare equal.
        return true;
    }

    @Override
    public int hashCode() {
        // The constant 7 agrees with equals, under which every instance equals every other.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "TaskbarNotifications{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

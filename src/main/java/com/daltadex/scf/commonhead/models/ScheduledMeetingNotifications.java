/*
 * The scheduled meeting notifications model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no fields; two instances compare equal when both are exactly this class, and the hash is
 * the constant 7.
 */
public class ScheduledMeetingNotifications implements Parcelable {

    /**
     * Unparceling goes through this field, which Android reads by the name CREATOR.
     */
    public static final Creator<ScheduledMeetingNotifications> CREATOR = new Creator<ScheduledMeetingNotifications>() {
        @Override
        public ScheduledMeetingNotifications createFromParcel(Parcel in) {
            return new ScheduledMeetingNotifications(in);
        }

        @Override
        public ScheduledMeetingNotifications[] newArray(int size) {
            // Returns an array whose elements are all null.
            return new ScheduledMeetingNotifications[size];
        }
    };


    /**
     * Reads nothing, in step with writeToParcel writing nothing; keep the read order equal to the
     * write order if fields are added.
     */
    public ScheduledMeetingNotifications(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ScheduledMeetingNotifications() {
        this(true);
    }

    public ScheduledMeetingNotifications(boolean initialize) {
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
        return "ScheduledMeetingNotifications{}";
    }

    /**
     * Writes no bytes, so the Parcel constructor has nothing to read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

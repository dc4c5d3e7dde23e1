/*
 * The scheduled meeting ringtone notifications model of the core, moved through a Parcel field by
 * field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fieldless model: equality depends only on the exact class, hashing returns 7, and parceling
 * writes nothing.
 */
public class ScheduledMeetingRingtoneNotifications implements Parcelable {

    /**
     * Must stay public, static and named CREATOR, because Android's unparceling looks it up by
     * that name.
     */
    public static final Creator<ScheduledMeetingRingtoneNotifications> CREATOR = new Creator<ScheduledMeetingRingtoneNotifications>() {
        @Override
        public ScheduledMeetingRingtoneNotifications createFromParcel(Parcel in) {
            // Builds the object through the Parcel constructor, which reads no data.
            return new ScheduledMeetingRingtoneNotifications(in);
        }

        @Override
        public ScheduledMeetingRingtoneNotifications[] newArray(int size) {
            return new ScheduledMeetingRingtoneNotifications[size];
        }
    };


    public ScheduledMeetingRingtoneNotifications(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ScheduledMeetingRingtoneNotifications() {
        // Defaults go through the flag constructor with true, which has no field to set.
        this(true);
    }

    public ScheduledMeetingRingtoneNotifications(boolean initialize) {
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
            // Using getClass rather than instanceof means a subclass instance never equals an
            // instance of this class.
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
        return "ScheduledMeetingRingtoneNotifications{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

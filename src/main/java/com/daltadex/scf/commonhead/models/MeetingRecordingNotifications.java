/*
 * The meeting recording notifications model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingRecordingNotifications implements Parcelable {

    /**
     * The platform calls this to rebuild instances from a Parcel; newArray returns an array of the
     * given size with null slots.
     */
    public static final Creator<MeetingRecordingNotifications> CREATOR = new Creator<MeetingRecordingNotifications>() {
        @Override
        public MeetingRecordingNotifications createFromParcel(Parcel in) {
            return new MeetingRecordingNotifications(in);
        }

        @Override
        public MeetingRecordingNotifications[] newArray(int size) {
            return new MeetingRecordingNotifications[size];
        }
    };


    public MeetingRecordingNotifications(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingRecordingNotifications() {
        this(true);
    }

    public MeetingRecordingNotifications(boolean initialize) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        // Without fields, two objects of exactly this class always compare equal; a subclass
        // instance fails the getClass check and never matches.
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
        // Returns 7 for every instance, which agrees with equals treating all instances of the
        // class as equal.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        // Fixed text with no field values.
        return "MeetingRecordingNotifications{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

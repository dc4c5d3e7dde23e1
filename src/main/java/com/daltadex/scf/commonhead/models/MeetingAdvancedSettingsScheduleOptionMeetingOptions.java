/*
 * The meeting advanced settings schedule option meeting options model of the core, moved through a
 * Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no members beyond the Parcelable methods, so all its instances are interchangeable and
 * serialize to nothing of their own.
 */
public class MeetingAdvancedSettingsScheduleOptionMeetingOptions implements Parcelable {

    /**
     * Android finds this field by name; createFromParcel calls the parcel constructor, and
     * newArray returns an array of nulls.
     */
    public static final Creator<MeetingAdvancedSettingsScheduleOptionMeetingOptions> CREATOR = new Creator<MeetingAdvancedSettingsScheduleOptionMeetingOptions>() {
        @Override
        public MeetingAdvancedSettingsScheduleOptionMeetingOptions createFromParcel(Parcel in) {
            return new MeetingAdvancedSettingsScheduleOptionMeetingOptions(in);
        }

        @Override
        public MeetingAdvancedSettingsScheduleOptionMeetingOptions[] newArray(int size) {
            return new MeetingAdvancedSettingsScheduleOptionMeetingOptions[size];
        }
    };


    /**
     * Reads no values, to match writeToParcel, which writes none.
     */
    public MeetingAdvancedSettingsScheduleOptionMeetingOptions(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingAdvancedSettingsScheduleOptionMeetingOptions() {
        this(true);
    }

    /**
     * The flag is unused, because there is nothing to initialize.
     */
    public MeetingAdvancedSettingsScheduleOptionMeetingOptions(boolean initialize) {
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
        return "MeetingAdvancedSettingsScheduleOptionMeetingOptions{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

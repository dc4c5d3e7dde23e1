/*
 * The meeting advanced settings schedule option anonymous meeting model of the core, moved through
 * a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no fields, so writing and reading carry nothing, and every instance stands for the same
 * state.
 */
public class MeetingAdvancedSettingsScheduleOptionAnonymousMeeting implements Parcelable {

    /**
     * The field must keep the exact name CREATOR, because Android looks it up by reflection when
     * it reads a Parcelable of this class.
     */
    public static final Creator<MeetingAdvancedSettingsScheduleOptionAnonymousMeeting> CREATOR = new Creator<MeetingAdvancedSettingsScheduleOptionAnonymousMeeting>() {
        @Override
        public MeetingAdvancedSettingsScheduleOptionAnonymousMeeting createFromParcel(Parcel in) {
            return new MeetingAdvancedSettingsScheduleOptionAnonymousMeeting(in);
        }

        @Override
        public MeetingAdvancedSettingsScheduleOptionAnonymousMeeting[] newArray(int size) {
            return new MeetingAdvancedSettingsScheduleOptionAnonymousMeeting[size];
        }
    };


    /**
     * Reads nothing, which matches writeToParcel writing nothing, so the Parcel's read position is
     * left where it was.
     */
    public MeetingAdvancedSettingsScheduleOptionAnonymousMeeting(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingAdvancedSettingsScheduleOptionAnonymousMeeting() {
        this(true);
    }

    public MeetingAdvancedSettingsScheduleOptionAnonymousMeeting(boolean initialize) {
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
        return "MeetingAdvancedSettingsScheduleOptionAnonymousMeeting{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

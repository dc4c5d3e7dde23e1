/*
 * The meeting advanced settings schedule option auto recording model of the core, moved through a
 * Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no data of its own; only the Parcelable plumbing is present, and all its instances
 * behave alike.
 */
public class MeetingAdvancedSettingsScheduleOptionAutoRecording implements Parcelable {

    /**
     * createFromParcel builds an instance through the parcel constructor, and newArray returns an
     * array of nulls of the asked size.
     */
    public static final Creator<MeetingAdvancedSettingsScheduleOptionAutoRecording> CREATOR = new Creator<MeetingAdvancedSettingsScheduleOptionAutoRecording>() {
        @Override
        public MeetingAdvancedSettingsScheduleOptionAutoRecording createFromParcel(Parcel in) {
            return new MeetingAdvancedSettingsScheduleOptionAutoRecording(in);
        }

        @Override
        public MeetingAdvancedSettingsScheduleOptionAutoRecording[] newArray(int size) {
            return new MeetingAdvancedSettingsScheduleOptionAutoRecording[size];
        }
    };


    /**
     * Consumes nothing from the Parcel, which mirrors the empty writeToParcel.
     */
    public MeetingAdvancedSettingsScheduleOptionAutoRecording(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingAdvancedSettingsScheduleOptionAutoRecording() {
        this(true);
    }

    /**
     * The flag changes nothing, because there are no fields to set.
     */
    public MeetingAdvancedSettingsScheduleOptionAutoRecording(boolean initialize) {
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
        // Returns the constant 7 for every instance, which satisfies the equals contract.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "MeetingAdvancedSettingsScheduleOptionAutoRecording{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

/*
 * The meeting advanced settings schedule option edit meeting from web model of the core, moved
 * through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds no state, so it crosses a Parcel with nothing written for its own fields and every copy is
 * equivalent.
 */
public class MeetingAdvancedSettingsScheduleOptionEditMeetingFromWeb implements Parcelable {

    /**
     * Android requires a static field named CREATOR to rebuild this Parcelable, and the field
     * delegates to the parcel constructor.
     */
    public static final Creator<MeetingAdvancedSettingsScheduleOptionEditMeetingFromWeb> CREATOR = new Creator<MeetingAdvancedSettingsScheduleOptionEditMeetingFromWeb>() {
        @Override
        public MeetingAdvancedSettingsScheduleOptionEditMeetingFromWeb createFromParcel(Parcel in) {
            return new MeetingAdvancedSettingsScheduleOptionEditMeetingFromWeb(in);
        }

        @Override
        public MeetingAdvancedSettingsScheduleOptionEditMeetingFromWeb[] newArray(int size) {
            return new MeetingAdvancedSettingsScheduleOptionEditMeetingFromWeb[size];
        }
    };


    /**
     * Leaves the Parcel untouched, in step with writeToParcel writing nothing.
     */
    public MeetingAdvancedSettingsScheduleOptionEditMeetingFromWeb(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingAdvancedSettingsScheduleOptionEditMeetingFromWeb() {
        this(true);
    }

    /**
     * Any flag value yields the same empty object.
     */
    public MeetingAdvancedSettingsScheduleOptionEditMeetingFromWeb(boolean initialize) {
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
        return "MeetingAdvancedSettingsScheduleOptionEditMeetingFromWeb{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

/*
 * The meeting container recording share link button model of the core, moved through a Parcel field
 * by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no data. Its Parcel form is empty, and every instance equals every other instance of
 * exactly this class.
 */
public class MeetingContainerRecordingShareLinkButton implements Parcelable {

    public static final Creator<MeetingContainerRecordingShareLinkButton> CREATOR = new Creator<MeetingContainerRecordingShareLinkButton>() {
        @Override
        public MeetingContainerRecordingShareLinkButton createFromParcel(Parcel in) {
            return new MeetingContainerRecordingShareLinkButton(in);
        }

        @Override
        public MeetingContainerRecordingShareLinkButton[] newArray(int size) {
            return new MeetingContainerRecordingShareLinkButton[size];
        }
    };


    /**
     * Consumes nothing from the Parcel, matching writeToParcel, which writes nothing. If either
     * side started reading or writing alone, values after this object in an enclosing Parcel would
     * shift.
     */
    public MeetingContainerRecordingShareLinkButton(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingContainerRecordingShareLinkButton() {
        this(true);
    }

    public MeetingContainerRecordingShareLinkButton(boolean initialize) {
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
        // With no fields, any two instances of exactly this class are equal. A subclass instance
        // still differs because of the getClass check.
        return true;
    }

    @Override
    public int hashCode() {
        // Returns the constant 7 for every instance, which agrees with equals returning true for
        // all of them.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "MeetingContainerRecordingShareLinkButton{}";
    }

    /**
     * Writes nothing, so this object adds no data of its own to the Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

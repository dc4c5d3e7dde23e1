/*
 * The edited meeting notes model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class EditedMeetingNotes implements Parcelable {

    public static final Creator<EditedMeetingNotes> CREATOR = new Creator<EditedMeetingNotes>() {
        @Override
        public EditedMeetingNotes createFromParcel(Parcel in) {
            return new EditedMeetingNotes(in);
        }

        @Override
        public EditedMeetingNotes[] newArray(int size) {
            return new EditedMeetingNotes[size];
        }
    };


    public EditedMeetingNotes(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public EditedMeetingNotes() {
        this(true);
    }

    public EditedMeetingNotes(boolean initialize) {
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
        return "EditedMeetingNotes{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

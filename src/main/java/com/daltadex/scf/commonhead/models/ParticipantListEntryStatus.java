/*
 * The participant list entry status model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ParticipantListEntryStatus implements Parcelable {

    public static final Creator<ParticipantListEntryStatus> CREATOR = new Creator<ParticipantListEntryStatus>() {
        @Override
        public ParticipantListEntryStatus createFromParcel(Parcel in) {
            return new ParticipantListEntryStatus(in);
        }

        @Override
        public ParticipantListEntryStatus[] newArray(int size) {
            return new ParticipantListEntryStatus[size];
        }
    };


    public ParticipantListEntryStatus(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ParticipantListEntryStatus() {
        this(true);
    }

    public ParticipantListEntryStatus(boolean initialize) {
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
        return "ParticipantListEntryStatus{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

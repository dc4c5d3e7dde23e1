/*
 * The participant list invited guest model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ParticipantListInvitedGuest implements Parcelable {

    public static final Creator<ParticipantListInvitedGuest> CREATOR = new Creator<ParticipantListInvitedGuest>() {
        @Override
        public ParticipantListInvitedGuest createFromParcel(Parcel in) {
            return new ParticipantListInvitedGuest(in);
        }

        @Override
        public ParticipantListInvitedGuest[] newArray(int size) {
            return new ParticipantListInvitedGuest[size];
        }
    };


    public ParticipantListInvitedGuest(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ParticipantListInvitedGuest() {
        this(true);
    }

    public ParticipantListInvitedGuest(boolean initialize) {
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
        return "ParticipantListInvitedGuest{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

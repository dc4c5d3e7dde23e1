/*
 * The participant list invited device model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ParticipantListInvitedDevice implements Parcelable {

    public static final Creator<ParticipantListInvitedDevice> CREATOR = new Creator<ParticipantListInvitedDevice>() {
        @Override
        public ParticipantListInvitedDevice createFromParcel(Parcel in) {
            return new ParticipantListInvitedDevice(in);
        }

        @Override
        public ParticipantListInvitedDevice[] newArray(int size) {
            return new ParticipantListInvitedDevice[size];
        }
    };


    public ParticipantListInvitedDevice(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ParticipantListInvitedDevice() {
        this(true);
    }

    public ParticipantListInvitedDevice(boolean initialize) {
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
        return "ParticipantListInvitedDevice{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

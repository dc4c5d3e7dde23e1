/*
 * The meeting invitee model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingInvitee implements Parcelable {

    public static final Creator<MeetingInvitee> CREATOR = new Creator<MeetingInvitee>() {
        @Override
        public MeetingInvitee createFromParcel(Parcel in) {
            return new MeetingInvitee(in);
        }

        @Override
        public MeetingInvitee[] newArray(int size) {
            return new MeetingInvitee[size];
        }
    };


    public MeetingInvitee(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingInvitee() {
        this(true);
    }

    public MeetingInvitee(boolean initialize) {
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
        return "MeetingInvitee{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

/*
 * The personal room meeting details model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalRoomMeetingDetails implements Parcelable {

    public static final Creator<PersonalRoomMeetingDetails> CREATOR = new Creator<PersonalRoomMeetingDetails>() {
        @Override
        public PersonalRoomMeetingDetails createFromParcel(Parcel in) {
            return new PersonalRoomMeetingDetails(in);
        }

        @Override
        public PersonalRoomMeetingDetails[] newArray(int size) {
            return new PersonalRoomMeetingDetails[size];
        }
    };


    public PersonalRoomMeetingDetails(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public PersonalRoomMeetingDetails() {
        this(true);
    }

    public PersonalRoomMeetingDetails(boolean initialize) {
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
        return "PersonalRoomMeetingDetails{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

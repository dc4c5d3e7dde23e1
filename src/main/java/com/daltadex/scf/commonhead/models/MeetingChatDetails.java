/*
 * The meeting chat details model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingChatDetails implements Parcelable {

    public static final Creator<MeetingChatDetails> CREATOR = new Creator<MeetingChatDetails>() {
        @Override
        public MeetingChatDetails createFromParcel(Parcel in) {
            return new MeetingChatDetails(in);
        }

        @Override
        public MeetingChatDetails[] newArray(int size) {
            return new MeetingChatDetails[size];
        }
    };


    public MeetingChatDetails(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingChatDetails() {
        this(true);
    }

    public MeetingChatDetails(boolean initialize) {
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
        return "MeetingChatDetails{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
